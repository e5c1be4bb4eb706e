/*
 * Turns Long values into display text: minor-unit money amounts become formatted currency strings
 * or spans, and epoch-millisecond or second counts become dates, times and relative phrases. The
 * money helpers all start from toDecimalAmount and the cached formatters in MoneyUtils, then use
 * the separator position from commaPos to drop or color the fraction digits. The date helpers pick
 * a DateUtils flag set, a SimpleDateFormat pattern or a java.time pattern. Several of them choose
 * among these by how far the value lies from the current clock.
 */
package com.ralvivel.consumer.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import com.ralvivel.consumer.resources.R
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Treats the receiver as minor units and shifts the decimal point left by the currency's fraction
 * digits. For example, 1234L with "EUR" (two digits) gives 12.34, and the same value with a
 * zero-digit currency stays 1234.
 */
@Deprecated("use Money Class instead")
fun Long.toDecimalAmount(iso4217code: String): BigDecimal {
    val cfmt = MoneyUtils.getCurrencyFormatter(iso4217code)
    return BigDecimal(this).movePointLeft(cfmt.maximumFractionDigits)
}

/**
 * Scales the receiver as euro cents, formats it with Italian number grouping, and then deletes
 * every ",00" sequence from the text.
 */
@Deprecated("use Money Class instead")
fun Long.formatLargeAmount(): String {
    val existingAmount = toDecimalAmount("EUR")
    val unitsAmountFormatted = NumberFormat.getInstance(Locale.ITALY).format(existingAmount)
    return unitsAmountFormatted.replace(",00", "")
}

/**
 * Format a fiat amount using ISO 4217 codes.
 */
@Deprecated("use Money Class instead")
fun Long.formatAmount(iso4217code: String?, alwaysDigit: Boolean = true, hasDecimal: Boolean = true): String? {
    // A null code short-circuits to null; for any non-null code the let block returns a string,
    // which the spannable overload below relies on.
    return iso4217code?.let {
        val balance = toDecimalAmount(iso4217code)
        val cfmt = MoneyUtils.getCurrencyFormatter(iso4217code)
        var balanceFormatted = cfmt.format(balance)

        // With alwaysDigit false, "12,00 €" has the separator at 2 and the last digit at 4, so
        // range 2..4 is removed and "12 €" remains, while "12,50 €" is kept whole.
        if (!alwaysDigit) {
            val sfmt = MoneyUtils.getSymbolFormatter(iso4217code)
            val comma = balanceFormatted.commaPos(sfmt)
            val numeric = balanceFormatted.indexOfLast { it.isDigit() }
            val zero = sfmt.zeroDigit

            // The comma < numeric check skips texts where no digit follows the separator.
            if (comma != null && comma < numeric) {
                val decimal = balanceFormatted.substring(comma + 1..numeric)
                // Drop the fraction only when every decimal digit is zero
                if (decimal.all { it == zero }) {
                    balanceFormatted = balanceFormatted.replaceRange(comma..numeric, "")
                }
            }
        }
        // With hasDecimal false, the literal ",00" and ".00" sequences are deleted regardless of
        // locale, after the alwaysDigit step has run.
        return@let if (hasDecimal) balanceFormatted else balanceFormatted.replace(",00", "").replace(".00", "")
    }
}

/**
 * Format a fiat balance highlighting the digits that affect the fractionable part of a fiat balance.
 */
@Deprecated("use Money Class instead")
fun Long.formatAmount(iso4217code: String, amountDecimalPosition: Int): CharSequence {
    // The nullable overload returns null only for a null code, so the !! cannot fail here;
    // alwaysDigit true keeps the fraction in place for the checks below.
    val balanceFormatted = formatAmount(iso4217code, true)!!

    val sfmt = MoneyUtils.getSymbolFormatter(iso4217code)

    val comma = balanceFormatted.commaPos(sfmt)
    val numeric = balanceFormatted.indexOfLast { it.isDigit() }

    return if (comma != null) {
        // Position 0 judges the whole fraction: a non-zero digit colors everything from the
        // separator to the last digit, while an all-zero fraction is cut out as in the alwaysDigit
        // false path.
        if (amountDecimalPosition == 0) {
            val decimal = balanceFormatted.substring(comma + 1, numeric + 1)
            val zero = sfmt.zeroDigit
            for (element in decimal) {
                if (element != zero) {
                    return@formatAmount SpannableString(balanceFormatted).also {
                        it.setSpan(ForegroundColorSpan(0x22818181), comma + amountDecimalPosition, numeric + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            return@formatAmount balanceFormatted.replaceRange(comma..numeric, "")
        } else {
            // Any other position colors from that offset past the separator to the last digit; for
            // example, "12,34 €" with position 2 spans index 4, the "4".
            SpannableString(balanceFormatted).also {
                it.setSpan(ForegroundColorSpan(0x22818181), comma + amountDecimalPosition, numeric + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    } else {
        // Without a separator, the plain text is returned unstyled.
        balanceFormatted
    }
}

/**
 * Formats the amount and keeps only digits and the locale's decimal and grouping separators. It
 * returns the part before the decimal separator, so grouping separators remain, or the whole
 * cleaned text when no separator is found.
 */
@Deprecated("use Money Class instead")
fun Long.formatAmountInt(iso4217code: String, amountDecimalPosition: Int): CharSequence {
    val cfmt = MoneyUtils.getCurrencyFormatter(iso4217code)
    val sfmt = MoneyUtils.getSymbolFormatter(iso4217code)
    val existingAmount = toDecimalAmount(iso4217code)
    val unitsAmountFormatted = cfmt.format(existingAmount)

    // Remove the currency symbols
    val clearText = buildString {
        unitsAmountFormatted.forEach {
            if (it.isDigit()
                    || it == sfmt.monetaryDecimalSeparator
                    || it == sfmt.groupingSeparator) {
                append(it)
            }
        }
    }

    val comma = clearText.commaPos(sfmt)
    val integer = if (comma != null) clearText.substring(0, comma) else clearText
    return integer
}

/**
 * Returns the cleaned fraction starting at the separator itself: for "12,34" the text is ",34",
 * and amountDecimalPosition 2 colors just the "4" while 0 colors the separator too. No separator
 * yields an empty string.
 */
@Deprecated("use Money Class instead")
fun Long.formatAmountFraction(iso4217code: String, amountDecimalPosition: Int): CharSequence {
    val cfmt = MoneyUtils.getCurrencyFormatter(iso4217code)
    val sfmt = MoneyUtils.getSymbolFormatter(iso4217code)
    val existingAmount = toDecimalAmount(iso4217code)
    val unitsAmountFormatted = cfmt.format(existingAmount)

    // Remove the currency symbols
    val clearText = buildString {
        unitsAmountFormatted.forEach {
            if (it.isDigit()
                || it == sfmt.monetaryDecimalSeparator
                || it == sfmt.groupingSeparator
            ) {
                append(it)
            }
        }
    }

    val comma = clearText.commaPos(sfmt)
    val decimal = if (comma != null) clearText.substring(comma) else ""

    return if (comma != null) {
        SpannableString(decimal).also {
            it.setSpan(ForegroundColorSpan(0x22818181), amountDecimalPosition, decimal.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } else {
        ""
    }
}

/**
 * Reports whether the spannable formatAmount would keep a fraction: false with no separator, true
 * for any non-zero position, and for position 0 true only when some fraction digit differs from
 * the locale's zero digit.
 */
@Deprecated("use Money Class instead")
fun Long.formatAmountFractionExist(iso4217code: String, amountDecimalPosition: Int): Boolean {
    val cfmt = MoneyUtils.getCurrencyFormatter(iso4217code)
    val sfmt = MoneyUtils.getSymbolFormatter(iso4217code)
    val existingAmount = toDecimalAmount(iso4217code)
    val unitsAmountFormatted = cfmt.format(existingAmount)

    val clearText = buildString {
        unitsAmountFormatted.forEach {
            if (it.isDigit()
                || it == sfmt.monetaryDecimalSeparator
                || it == sfmt.groupingSeparator
            ) {
                append(it)
            }
        }
    }

    val comma = clearText.commaPos(sfmt)
    val fraction: Boolean = if (comma != null) {
        if (amountDecimalPosition == 0) {
            val decimal = clearText.substring(comma + 1)
            decimal.any {
                it != sfmt.zeroDigit
            }
        } else {
            true
        }
    } else {
        false
    }

    return fraction
}

/**
 * Reads the receiver as seconds, converts it to milliseconds and measures it against a reference
 * time of 0 at one-second resolution, so the phrase describes the span itself; the result is
 * lowercased.
 */
fun Long.formatWaitSeconds(): String {
    return DateUtils.getRelativeTimeSpanString(
            this * 1_000,
            0,
            1_000,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH)
            .toString().lowercase()
}

/**
 * The receiver is epoch milliseconds. Future values and anything an hour or more old get an
 * absolute date, with the time only when withTime is true. Under a minute gives the just-now
 * string, and under an hour a relative minutes phrase; for example, a diff of 150000 ms falls in
 * the minutes branch.
 */
fun Long.formatFriendlyDate(context: Context, withTime: Boolean = true): CharSequence {
    // Reading the clock once keeps diff and the relative phrase on the same now.
    val nowInstance = System.currentTimeMillis()
    val diff = nowInstance - this

    return if (diff < 0) {
        if (withTime) {
            DateUtils.formatDateTime(
                    context,
                    this,
                    DateUtils.FORMAT_SHOW_DATE
                            or DateUtils.FORMAT_ABBREV_ALL
                            or DateUtils.FORMAT_SHOW_TIME
            )
        } else {
            DateUtils.formatDateTime(context,
                    this,
                    DateUtils.FORMAT_SHOW_DATE
            )
        }
    } else if (diff < TimeUnit.SECONDS.toMillis(60)) {
        context.getString(R.string.generic_just_now)
    } else if (diff < TimeUnit.MINUTES.toMillis(60)) {
        DateUtils.getRelativeTimeSpanString(this, nowInstance, DateUtils.MINUTE_IN_MILLIS, 0)
    } else {
        if (withTime) {
            DateUtils.formatDateTime(
                    context,
                    this,
                    DateUtils.FORMAT_SHOW_DATE
                            or DateUtils.FORMAT_ABBREV_ALL
                            or DateUtils.FORMAT_SHOW_TIME
            )
        } else {
            DateUtils.formatDateTime(context,
                    this,
                    DateUtils.FORMAT_SHOW_DATE
            )
        }
    }
}

/**
 * Chooses coarser text as the value ages: future stamps show full date and time, under a minute
 * gives just now, under a day the time, under seven days the weekday name, under 360 days day and
 * month, and beyond that day, month and year.
 */
fun Long.formatRecentContactDate(context: Context): CharSequence {
    val diff = System.currentTimeMillis() - this
    return if (diff < 0) {
        DateUtils.formatDateTime(
                context,
                this,
                DateUtils.FORMAT_SHOW_DATE
                        or DateUtils.FORMAT_ABBREV_ALL
                        or DateUtils.FORMAT_SHOW_TIME
        )
    } else if (diff < TimeUnit.SECONDS.toMillis(60)) {
        context.getString(R.string.generic_just_now)
    } else if (diff < TimeUnit.DAYS.toMillis(1)) {
        formatFriendlyTimeOnly(context)
    } else if (diff < TimeUnit.DAYS.toMillis(7)) {
        formatDate("EEE")
    } else if (diff < TimeUnit.DAYS.toMillis(360)) {
        formatDate("dd/MM")
    } else {
        formatDate("dd/MM/yyyy")
    }
}

/**
 * A new SimpleDateFormat is built on each call, using the default locale and time zone.
 */
fun Long.formatDate(pattern: String): String {
    val sdfClosingDate = SimpleDateFormat(pattern, Locale.getDefault())
    val calClosingDate = Date().apply {
        time = this@formatDate
    }
    return sdfClosingDate.format(calClosingDate)
}

fun Long.formatFriendlySimpleDateExtended(context: Context): String {
    val currentDate = Date()
    val sentDate = Date().also {
        it.time = this
    }
    // The year flag is added only when year() differs between now and the value; otherwise takeIf
    // yields null and ?: 0 leaves the flags unchanged.
    val showYear = (currentDate.year() != sentDate.year())
    val flag = DateUtils.FORMAT_SHOW_TIME
            .or(DateUtils.FORMAT_SHOW_DATE)
            .or(DateUtils.FORMAT_SHOW_YEAR.takeIf { showYear }
                    ?: 0)

    return DateUtils.formatDateTime(context, this, flag)
}

fun Long.formatFriendlyDateExtended(context: Context): String {
    val flag = DateUtils.FORMAT_SHOW_WEEKDAY
            .or(DateUtils.FORMAT_SHOW_DATE)
            .or(DateUtils.FORMAT_SHOW_YEAR)
            .or(DateUtils.FORMAT_SHOW_TIME)

    return DateUtils.formatDateTime(context, this, flag)
}

fun Long.formatFriendlyDateOnly(context: Context): String {
    val flag = DateUtils.FORMAT_SHOW_WEEKDAY
            .or(DateUtils.FORMAT_SHOW_DATE)
            .or(DateUtils.FORMAT_SHOW_YEAR)

    return DateUtils.formatDateTime(context, this, flag)
}

/**
 * FORMAT_NO_MONTH_DAY drops the day so that only month and year remain.
 */
fun Long.formatFriendlyMonthYearOnly(context: Context): String {
    val flag = DateUtils.FORMAT_SHOW_YEAR
            .or(DateUtils.FORMAT_SHOW_DATE)
            .or(DateUtils.FORMAT_NO_MONTH_DAY)

    return DateUtils.formatDateTime(context, this, flag)
}

fun Long.formatFriendlyTimeOnly(context: Context): String {
    return DateUtils.formatDateTime(context, this, DateUtils.FORMAT_SHOW_TIME)
}

fun Long.formatAbbrevDate(context: Context): String {
    val flag = DateUtils.FORMAT_ABBREV_ALL

    return DateUtils.formatDateTime(context, this, flag)
}

fun Long.formatAbbrevDateYear(context: Context): String {
    val flag = DateUtils.FORMAT_ABBREV_ALL
            .or(DateUtils.FORMAT_SHOW_YEAR)

    return DateUtils.formatDateTime(context, this, flag)
}

fun Long.formatDateOnly(context: Context): String {
    return DateUtils.formatDateTime(context, this, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
}

/**
 * Converts through the system default zone, so the same instant can print a different day on
 * devices in other zones.
 */
fun Long.toFormattedDate(): String{
    val date = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
    val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())

    return date.format(formatter)

}

fun Long.toFormattedTime(): String{
    val time = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
    val formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    return time.format(formatter)
}
