/*
 * Formats a Date with a pattern in the default locale, and reads its year, month and day through a
 * GregorianCalendar in the default time zone.
 */
package com.ralvivel.consumer.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

fun Date.format(format: String = "yyyy-MM-dd"): String {
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    return formatter.format(this)
}

fun Date.year(): Int {
    val cal: Calendar = GregorianCalendar()
    cal.time = this
    return cal[Calendar.YEAR]
}

fun Date.month(): Int {
    val cal: Calendar = GregorianCalendar()
    cal.time = this
    // Calendar.MONTH is zero-based, so January gives 0.
    return cal[Calendar.MONTH]
}

fun Date.day(): Int {
    val cal: Calendar = GregorianCalendar()
    cal.time = this
    return cal[Calendar.DAY_OF_MONTH]
}
