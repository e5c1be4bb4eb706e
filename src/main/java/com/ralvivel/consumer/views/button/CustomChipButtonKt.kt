@file:JvmName("CustomChipButtonKt")

package com.ralvivel.consumer.views.button

/**
 * Makes the given chips behave like a radio group: checking one chip unchecks all the others,
 * then [function] is invoked with the clicked chip.
 */
fun setChipGroupExclusivity(list: List<CustomChipButton>, function: (CustomChipButton) -> Unit) {
    var checkedId = -1
    val listener = object : OnCheckedChangeListener {
        override fun onCheckedChange(chip: CustomChipButton, isChecked: Boolean) {
            if (isChecked) {
                checkedId = chip.id
            }
            // Chips need distinct ids, since chips sharing the checked id are never unchecked.
            // Clicking the checked chip leaves none checked.
            list.forEach { other -> if (other.id != checkedId) other.isChecked = false }
            function.invoke(chip)
        }
    }
    list.forEach { it.setOnChipClickListener(listener) }
}
