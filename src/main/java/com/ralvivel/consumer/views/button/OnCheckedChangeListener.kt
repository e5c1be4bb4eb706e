/*
 * Receives a chip and its checked state after a click.
 */
package com.ralvivel.consumer.views.button

interface OnCheckedChangeListener {
    fun onCheckedChange(chip: CustomChipButton, isChecked: Boolean)
}
