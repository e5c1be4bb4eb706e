/*
 * Holds a list of years, by default the current year and the ten before it, plus the chosen year's
 * index and value; an absent or unlisted initial year selects the last entry.
 */
package com.ralvivel.consumer.composables.calendar_pickers

import java.time.LocalDate

internal class YearWheel(
    initialValue: Int? = null,
    availableYears: List<Int>? = null
) {
    val optionsValue: List<Int> = availableYears ?: getDefaultAvailableYears()

    val selectedIndex = initialValue?.let { year ->
        optionsValue.indexOf(year).takeIf { it >= 0 } ?: (optionsValue.size - 1)
    } ?: (optionsValue.size - 1)

    val selectedValue = optionsValue.getOrNull(selectedIndex)

    companion object {
        private fun getDefaultAvailableYears(): List<Int> {
            val currentYear = LocalDate.now().year
            return (currentYear - 10..currentYear).toList()
        }
    }
}
