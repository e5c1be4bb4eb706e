/*
 * Turns raw values into display text for Android views: amounts stored as Long minor units,
 * timestamps in epoch milliseconds, distances in metres and phone numbers. Most amount helpers
 * share one path: formatDecimalAmount shifts the Long into a BigDecimal using the currency
 * formatter from MoneyUtils, that formatter renders it, and commaPos finds the monetary decimal
 * separator. The fraction after that separator is then dropped, split off or tinted with a
 * ForegroundColorSpan. Date helpers pass DateUtils flags or a SimpleDateFormat pattern. No
 * function keeps state between calls.
 */
package com.ralvivel.commons

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.resources.R
import timber.log.Timber
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Patterns for formatDate; the first gives day, abbreviated month and 24-hour time, the second
 * only the four-digit year.
 */
const val DATE_AND_TIME_FORMAT = "dd MMM, HH:mm"
const val ONLY_YEAR_FORMAT = "yyyy"

@Deprecated("use Money Class instead")
fun formatCurrencySymbol(iso4217code: String?): String? {
    // A null code returns null without asking MoneyUtils for a formatter.
    return iso4217code?.let { MoneyUtils.getSymbolFormatter(it).currencySymbol }
}

/**
 * The cutoff is now minus three calendar months, not 90 days exactly, so its length depends on the
 * months crossed. before() is strict, so a timestamp exactly on the cutoff returns false.
 */
fun Long.greaterThan90days(): Boolean {
    val creationDateCalendar = Calendar.getInstance()
    creationDateCalendar.time = Date(this)
    val today = Calendar.getInstance()
    today.add(Calendar.MONTH, -3)
    return creationDateCalendar.before(today)
}

/**
 * Returns the same three-month cutoff that greaterThan90days compares against, as epoch
 * milliseconds.
 */
fun nowTo90daysAgo(): Long {
    val current = Date()
    val dateCalendar = Calendar.getInstance()
    dateCalendar.time = current
    dateCalendar.add(Calendar.MONTH, -3)
    return dateCalendar.time.time
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
/**
 * The Long is read as minor units and moved left by the currency formatter's maximum fraction
 * digits. With two digits, 12345 becomes 123.45; with zero digits the value is unchanged.
 */
fun Long.formatDecimalAmount(iso4217code: String): BigDecimal {
    val recurringDecimalFormat = MoneyUtils.getCurrencyFormatter(iso4217code)
    return BigDecimal(this).movePointLeft(recurringDecimalFormat.maximumFractionDigits)
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
/**
 * Uses Italian grouping and decimal symbols on the EUR-scaled value. With a two-digit EUR
 * formatter, 123456789 becomes 1234567.89 and is printed as "1.234.567,89".
 */
fun Long.formatLargeAmount(): String {
    val format = NumberFormat.getInstance(Locale.ITALY)
    return format.format(this.formatDecimalAmount("EUR"))
            .replace(",00", "")
}

/**
 * Minimum and maximum fraction digits are both pinned to the scale, so trailing zeros stay and
 * nothing is rounded. For example, 1.50 with scale 2 keeps both decimals.
 */
fun BigDecimal.toStringFormatted(): String {
    val instance: NumberFormat = NumberFormat.getInstance()
    instance.minimumFractionDigits = this.scale()
    instance.maximumFractionDigits = this.scale()
    return instance.format(this)
}

/**
 * Gives the index of the first monetary decimal separator, or null when the text has none.
 */
private fun String.commaPos(symbolFormatter: DecimalFormatSymbols): Int? {
    this.indexOf(symbolFormatter.monetaryDecimalSeparator).let {
        return if (it != -1) it else null
    }
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
/**
 * A null code returns null. When alwaysDigit is false, an all-zero fraction is removed from the
 * separator through the last digit, and any currency symbol after the digits stays. For example,
 * "12,00 €" becomes "12 €", while "12,50 €" is returned unchanged.
 */
fun Long.formatAmount(iso4217code: String?, alwaysDigit: Boolean = true): String? {
    return iso4217code?.let {
        val decimal = this.formatDecimalAmount(it)
        val currencyFormatter = MoneyUtils.getCurrencyFormatter(it)
        var formatted = currencyFormatter.format(decimal) ?: return null
        if (!alwaysDigit) {
            val symbolFormatter = MoneyUtils.getSymbolFormatter(it)
            val comma = formatted.commaPos(symbolFormatter)
            val lastDigit = formatted.indexOfLast { it.isDigit() }
            val zeroDigit = symbolFormatter.zeroDigit
            if (comma != null && comma < lastDigit) {
                val decimals = formatted.substring(comma + 1..lastDigit)
                for (i in decimals.indices) {
                    if (decimals[i] != zeroDigit) return formatted
                }
                formatted = formatted.removeRange(comma..lastDigit)
            }
        }
        return formatted
    }
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
/**
 * The fraction is tinted from comma + amountDecimalPosition, so 0 tints the separator and the
 * decimals, and 1 tints only the decimals. With position 0 and an all-zero fraction, the decimals
 * are cut and a plain String is returned.
 */
fun Long.formatAmount(iso4217code: String, amountDecimalPosition: Int): CharSequence {
    val s = this.formatAmount(iso4217code)!!
    val symbolFormatter = MoneyUtils.getSymbolFormatter(iso4217code)
    val comma = s.commaPos(symbolFormatter)
    val lastDigit = s.indexOfLast { it.isDigit() }
    val zeroDigit = symbolFormatter.zeroDigit

    // Without a separator the formatted amount has no fraction, so it is returned without a span.
    if (comma == null) {
        return s
    } else {
        // Trace for "12,50 €": comma is 2 and lastDigit is 4. "50" has a non-zero digit, so [2,5)
        // is tinted. For "12,00 €" the result is "12 €".
        if (amountDecimalPosition == 0) {
            val decimals = s.substring(comma + 1, lastDigit + 1)
            for (i in decimals.indices) {
                if (decimals[i] != zeroDigit) {
                    return SpannableString(s).apply {
                        setSpan(
                                // translucent grey for the decimal part
                                ForegroundColorSpan(0x22818181),
                                comma + amountDecimalPosition,
                                lastDigit + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            return s.removeRange(comma..lastDigit)
        } else {
            return SpannableString(s).apply {
                setSpan(
                        ForegroundColorSpan(0x22818181),
                        comma + amountDecimalPosition,
                        lastDigit + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
/**
 * The filter strips the currency symbol and the minus sign but keeps grouping separators. For
 * example, "€ -1.234,56" becomes "1.234,56", and the part before the separator, "1.234", is
 * returned.
 */
fun Long.formatAmountInt(iso4217code: String, amountDecimalPosition: Int): CharSequence {
    val currencyFormatter = MoneyUtils.getCurrencyFormatter(iso4217code)
    val symbolFormatter = MoneyUtils.getSymbolFormatter(iso4217code)
    val formattedAmount = currencyFormatter.format(this.formatDecimalAmount(iso4217code))
    val cleanAmount = formattedAmount.filter {
        it.isDigit() || it == symbolFormatter.monetaryDecimalSeparator || it == symbolFormatter.groupingSeparator
    }
    val integerLength = cleanAmount.commaPos(symbolFormatter)?.let {
        cleanAmount.substring(0, it)
    } ?: cleanAmount
    return integerLength
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
/**
 * Returns the separator and decimals, such as ",56", with the span starting at
 * amountDecimalPosition. Position 0 tints ",56" and position 1 tints "56". When there is no
 * fraction the result is an empty string.
 */
fun Long.formatAmountFraction(iso4217code: String, amountDecimalPosition: Int): CharSequence {
    val currencyFormatter = MoneyUtils.getCurrencyFormatter(iso4217code)
    val symbolFormatter = MoneyUtils.getSymbolFormatter(iso4217code)
    val formattedAmount = currencyFormatter.format(this.formatDecimalAmount(iso4217code))
    val cleanAmount = formattedAmount.filter {
        it.isDigit() || it == symbolFormatter.monetaryDecimalSeparator || it == symbolFormatter.groupingSeparator
    }
    val fractionLength = cleanAmount.commaPos(symbolFormatter)?.let {
        cleanAmount.substring(it)
    }.orEmpty()
    // On a non-empty fraction, commaPos is 0; it is null only when the fraction is empty.
    return fractionLength.commaPos(symbolFormatter)?.let {
        SpannableString(fractionLength).apply {
            setSpan(
                    ForegroundColorSpan(0x22818181),
                    amountDecimalPosition,
                    fractionLength.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    } ?: ""
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
/**
 * Uses the same rule as formatAmount(iso, position): position 0 counts a fraction only if a digit
 * is non-zero. So ",00" gives false at position 0 and true at position 1, and an amount without a
 * separator always gives false.
 */
fun Long.formatAmountFractionExist(iso4217code: String, amountDecimalPosition: Int): Boolean {
    val currencyFormatter = MoneyUtils.getCurrencyFormatter(iso4217code)
    val symbolFormatter = MoneyUtils.getSymbolFormatter(iso4217code)
    val formattedAmount = currencyFormatter.format(this.formatDecimalAmount(iso4217code))
    val cleanAmount = formattedAmount.filter {
        it.isDigit() || it == symbolFormatter.monetaryDecimalSeparator || it == symbolFormatter.groupingSeparator
    }
    val comma: Int? = cleanAmount.commaPos(symbolFormatter)
    if (comma == null) return false
    else {
        if (amountDecimalPosition == 0) {
            // After filtering, only digits follow the separator, so the whole tail can be checked
            // against zeroDigit.
            val decimals = cleanAmount.substring(comma + 1)
            for (i in decimals.indices) {
                if (decimals[i] != symbolFormatter.zeroDigit) {
                    return true
                }
            }
            return false
        } else return true
    }
}

/**
 * A null input returns null. Any Exception from formatPhoneNumber with region "IT" is logged, and
 * the input is returned unchanged.
 */
fun String?.formatPhone(): String? {
    if (this == null) return null
    return try {
        return formatPhoneNumber("IT")
    } catch (t: Exception) {
        Timber.w("Cannot formatPhone: $this", t)
        this
    }
}

@Deprecated("User :shared:extensions:DoubleExtensions instead")
fun Double.formatDistance(): String {
    // Metres are floored to a step that grows with distance. For example, 7 or a negative value
    // gives "10m", 87 gives "80m", 437 gives "400m", 980 gives "900m", and 12600 gives "12km".
    // Values from 1000 to 9999 are divided by 1000 and passed to format(1).
    return when {
        this < 10 -> "10m"
        this < 100 -> "${(this / 10).toInt() * 10}m"
        this < 500 -> "${(this / 50).toInt() * 50}m"
        this < 1000 -> "${(this / 100).toInt() * 100}m"
        this < 10000 -> "${(this / 1000).format(1)}km"
        else -> "${(this / 1000).toInt()}km"
    }
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
fun Long.formatWaitSeconds(): String {
    // The Long is read as seconds and compared with time 0, so the text is a future span from the
    // epoch with seconds as the smallest unit. It is lowercased with Locale.ROOT, so the case
    // mapping does not depend on the device locale.
    return DateUtils.getRelativeTimeSpanString(
            this * 1000,
            0,
            DateUtils.SECOND_IN_MILLIS,
            DateUtils.FORMAT_SHOW_TIME or
                    DateUtils.FORMAT_SHOW_YEAR or
                    DateUtils.FORMAT_SHOW_DATE or
                    DateUtils.FORMAT_ABBREV_MONTH
    ).toString().lowercase(Locale.ROOT)
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
/**
 * Branch order matters. Future timestamps (negative duration) show date and time, under 60 s shows
 * the "just now" string, and under 60 minutes shows a relative minute span. Anything older shows
 * date and time again. For example, three minutes ago gives a duration of 180000 ms and takes the
 * relative branch.
 */
fun Long.formatFriendlyDate(context: Context): CharSequence {
    val now = System.currentTimeMillis()

    val duration = now - this
    return when {
        duration < 0 -> DateUtils.formatDateTime(
                context,
                this,
                DateUtils.FORMAT_ABBREV_ALL or
                        DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_SHOW_TIME
        )
        duration < TimeUnit.SECONDS.toMillis(60) ->
            context.getString(R.string.generic_just_now)
        duration < TimeUnit.MINUTES.toMillis(60) ->
            DateUtils.getRelativeTimeSpanString(
                    this,
                    now,
                    DateUtils.MINUTE_IN_MILLIS,
                    0
            )
        else -> DateUtils.formatDateTime(
                context,
                this,
                DateUtils.FORMAT_ABBREV_ALL or
                        DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_SHOW_TIME
        )
    }
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
/**
 * A new SimpleDateFormat is built on each call with the device's default locale. An invalid
 * pattern makes its constructor throw IllegalArgumentException.
 */
fun Long.formatDate(pattern: String): String {
    val dateFormatter = SimpleDateFormat(pattern, Locale.getDefault())
    val date = Date()
    date.time = this
    return dateFormatter.format(date)
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
fun Long.formatFriendlyDateExtended(context: Context): String {
    return DateUtils.formatDateTime(
            context,
            this,
            DateUtils.FORMAT_SHOW_YEAR or
                    DateUtils.FORMAT_SHOW_DATE or
                    DateUtils.FORMAT_SHOW_WEEKDAY or
                    DateUtils.FORMAT_SHOW_TIME
    )
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
fun Long.formatFriendlyDateOnly(context: Context): String {
    return DateUtils.formatDateTime(
            context,
            this,
            DateUtils.FORMAT_SHOW_YEAR or
                    DateUtils.FORMAT_SHOW_DATE or
                    DateUtils.FORMAT_SHOW_WEEKDAY
    )
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
fun Long.formatFriendlyMonthYearOnly(context: Context): String {
    // FORMAT_NO_MONTH_DAY leaves out the day, so only the month and year remain.
    return DateUtils.formatDateTime(context, this, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY)
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
/**
 * DateUtils follows the device's 12- or 24-hour setting from the given context.
 */
fun Long.formatFriendlyTimeOnly(context: Context): String {
    return DateUtils.formatDateTime(
            context,
            this,
            DateUtils.FORMAT_SHOW_TIME
    )
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
fun Long.formatAbbrevDate(context: Context): String {
    return DateUtils.formatDateTime(
            context,
            this,
            DateUtils.FORMAT_ABBREV_ALL
    )
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
fun Long.formatAbbrevDateYear(context: Context): String {
    return DateUtils.formatDateTime(
            context,
            this,
            DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_YEAR
    )
}

@Deprecated(
        "Use :shared:extensions:LongExtensions instead",
        ReplaceWith("Use :shared:extensions:LongExtensions instead")
)
fun Long.formatDateOnly(context: Context): String {
    return DateUtils.formatDateTime(
            context,
            this,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
    )
}

fun Long?.longToFormattedString(): String {
    // A null input gives an empty string. Otherwise the value is grouped in the default locale,
    // for example 1234567 becomes "1,234,567" in English.
    return this?.let { NumberFormat.getInstance().format(it) } ?: ""
}
