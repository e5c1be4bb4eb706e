/*
 * Maps each weekday to its java.util.Calendar day constant; from looks one up by that constant and
 * returns null when none matches.
 */
package com.ralvivel.consumer.composables.calendar_pickers

import java.util.Calendar

enum class DayOfWeek(val index: Int) {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY);

    companion object {
        fun from(index: Int): DayOfWeek? =
            entries.find { it.index == index }
    }
}
