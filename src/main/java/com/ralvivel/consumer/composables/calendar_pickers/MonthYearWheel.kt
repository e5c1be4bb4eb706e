package com.ralvivel.consumer.composables.calendar_pickers

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

internal class MonthYearWheel(
    initialMonth: Int? = null,
    initialYear: Int? = null
) {
    /**
     * This must stay declared first, because the initializers below read it during construction.
     */
    private val currentDate = LocalDate.now()

    val yearsOptionsValue: List<Int> = getAvailableYears()
    val monthsOptionsValue: List<String> = getAvailableMonths()
    val allMonthValue = getAllMonths()

    /**
     * A null year, or one outside the list (e.g. before 2015), selects the last entry, which is
     * the current year.
     */
    val selectedYearIndex = initialYear?.let { year ->
        yearsOptionsValue.indexOf(year).takeIf { it >= 0 } ?: (yearsOptionsValue.size - 1)
    } ?: (yearsOptionsValue.size - 1)

    /**
     * This converts the 1-based month to 0-based and clamps it to the selected year's months: all
     * twelve for a past year, e.g. 14 gives 11, and up to the current month otherwise.
     */
    val selectedMonthIndex = initialMonth?.let { month ->
        val months = if (yearsOptionsValue[selectedYearIndex] < currentDate.year) allMonthValue else monthsOptionsValue
        (month - 1).coerceIn(0, months.size - 1)
    } ?: (currentDate.monthValue - 1)

    val selectedYearValue: Int? = yearsOptionsValue.getOrNull(selectedYearIndex)

    // Past years offer every month; otherwise only months up to the current one.
    private fun getAvailableMonths(): List<String> {
        return if ((selectedYearValue ?: currentDate.year) < currentDate.year)
            getAllMonths()
        else
            getAllMonths().take(currentDate.monthValue)
    }

    companion object {
        fun getAvailableYears(): List<Int> {
            val currentYear = LocalDate.now().year
            return (2015..currentYear).toList()
        }

        fun getAllMonths(): List<String> = (1..12).map {
            // The year only anchors a valid date, since month names do not depend on it.
            LocalDate.of(2023, it, 1).month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        }
    }
}
