/*
 * Converts between Date, Calendar and java.time values, and formats and parses them using the
 * device's default locale and time zone. Most java.time helpers catch every exception and return
 * null, so callers must handle null. Those helpers require API 26.
 */
package com.ralvivel.customer.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The pattern letters and month names follow the device's default locale.
 */
fun Date.format(format: String = "yyyy-MM-dd"): String = SimpleDateFormat(format, Locale.getDefault()).format(this)

/**
 * before(null) throws NullPointerException, which becomes null here, so callers get true, false or
 * null when there is no date to compare.
 */
fun Date.beforeOrNull(date: Date?): Boolean? = try {
    before(date)
} catch (e: NullPointerException) {
    null
}

fun Date.firstDayOfYear(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Year, seconds and milliseconds keep the input's values; only the month, day, hour and minute
    // are reset.
    calendar[Calendar.MONTH] = Calendar.JANUARY
    calendar[Calendar.DAY_OF_MONTH] = 1
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    return calendar.time
}

fun Date.lastDayOfYear(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // As in firstDayOfYear, seconds and milliseconds are left unchanged, so the result is some
    // moment within 23:59 on 31 December.
    calendar[Calendar.MONTH] = Calendar.DECEMBER
    calendar[Calendar.DAY_OF_MONTH] = 31
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    return calendar.time
}

fun Date.greaterThan90days(isProduction: Boolean): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = this

    val today = Calendar.getInstance()
    // In production the cut-off is three months before now, otherwise three days; a date ten days
    // old counts as older only outside production.
    if (isProduction) {
        today.add(Calendar.MONTH, -3)
    } else {
        today.add(Calendar.DAY_OF_MONTH, -3)
    }
    return calendar.before(today)
}

fun Date.daysBetweenDates(end: Date?): Long? =
    if (end == null) {
        null
    } else {
        // convert truncates toward zero, so 36 hours gives 1 day, and an end earlier than this
        // date gives a negative count.
        val diff = end.time - this.time
        TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
    }

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.toFormattedString(pattern: String = "yyyy-MM-dd"): String? {
    return try {
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
        formatter.format(this)
    } catch (e: Exception) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDateTime.toFormattedString(
    pattern: String = "dd MMM HH:mm"
): String? {
    return try {
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
        formatter.format(this)
    } catch (e: Exception) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun String.toFormattedString(
    pattern: String = "dd MMM HH:mm"
): String? {
    return try {
        val instant = Instant.parse(this)
        // Instant.parse needs ISO-8601 instant text; the instant is then shown as local time in
        // the system zone.
        val localDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()

        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
        localDateTime.format(formatter)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun String.toLocalDate(pattern: String = "yyyy-MM-dd"): LocalDate? {
    return try {
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
        val parsed = LocalDate.parse(this, formatter)

        // Two-digit years that land in the future are moved back a century
        val yearsInPattern = pattern.count { it == 'y' }
        // DateTimeFormatter maps "yy" into 2000–2099, so "90" parses to 2090, which is later than
        // today and becomes 1990. A "yyyy" pattern is never shifted.
        if (yearsInPattern == 2 && parsed > LocalDate.now()) {
            parsed.minusYears(100)
        } else {
            parsed
        }

    } catch (e: Exception) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.toDate(): Date? {
    return try {
        // Midnight at the start of the day in the system zone, not in UTC.
        val zonedDateTime = this
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
        Date.from(zonedDateTime)
    } catch (e: Exception) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDate.toEndOfDayUTC(): Date? {
    return try {
        // LocalTime.MAX is 23:59:59.999999999, and Date keeps only milliseconds, so the result is
        // the day's last millisecond in the system default zone.
        this
            .atTime(LocalTime.MAX)
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .let { Date.from(it) }
    } catch (_: Exception) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun Date.toLocalDate(): LocalDate? {
    return try {
        val instant = Instant.ofEpochMilli(this.time)
        instant.atZone(ZoneId.systemDefault()).toLocalDate()
    } catch (e: Exception) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun Date.toLocalDateTime(): LocalDateTime? {
    return try {
        val instant = Instant.ofEpochMilli(this.time)
        instant.atZone(ZoneId.systemDefault()).toLocalDateTime()
    } catch (e: Exception) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDateTime.getQuarterLabel(): String {
    // monthValue is always 1–12, so the else branch is never reached. Month 8 gives "Q3" followed
    // by the year.
    val quarter = when (monthValue) {
        in 1..3 -> "Q1"
        in 4..6 -> "Q2"
        in 7..9 -> "Q3"
        in 10..12 -> "Q4"
        else -> ""
    }
    return "$quarter $year"
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDateTime.toDate(): Date {
    return Date.from(this.atZone(ZoneId.systemDefault()).toInstant())
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDateTime.toMillisOrNull(): Long? {
    return try {
        this.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    } catch (e: Exception) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDateTime.formatMonthYear(): String {
    val formatter = DateTimeFormatter.ofPattern("MMM, yyyy", Locale.getDefault())
    val formatted = this.format(formatter)
    // In some locales the short month name starts in lowercase, so only the first character is
    // uppercased.
    return formatted.replaceFirstChar { it.uppercase() }
}
