/*
 * Builds styled text for a RangeWrapper's days and times. Day codes are split on spaces,
 * de-duplicated, translated to short localized names in upper case and drawn as rounded badges.
 * Time pieces, split on "•", get the text appearance and title color. getItemSpannableFormatted
 * joins the two parts, while isAllDay and isAllWeek test the raw strings.
 */
package com.ralvivel.customer.appdata.active

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import com.ralvivel.commons.joinToSpannedString
import com.ralvivel.consumer.extensions.toPixelFromDimen
import com.ralvivel.consumer.models.RangeWrapper
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.ui.RoundedBackgroundColorSpan
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

fun RangeWrapper.getItemSpannableFormatted(context: Context): SpannedString {
    // A null time becomes an empty string. For example, "09:00-12:00•15:00-18:00" gives two pieces
    // joined with no separator, so the bullet itself is dropped.
    val list = (time ?: "").split("•").toMutableList()

    // With more than one distinct day, the times go on a new line below the badges. A single day
    // keeps them on the same line after three spaces.
    return TextUtils.concat(
        spanDaysStringRound(context),
        mutableListOf(SpannedString("\n")).joinToSpannedString("").takeIf { getDays().size > 1 } ?: "   ",
        list.joinToSpannedString("", transform = generateTimeSpan(context))
    ) as SpannedString
}

/**
 * Splits on single spaces and removes repeats, so "MON TUE MON" gives [MON, TUE]. A null or empty
 * day gives one empty entry.
 */
private fun RangeWrapper.getDays(): List<String> = (day ?: "").split(" ").distinct()

/**
 * Unknown codes, including the empty entry, translate to null and are dropped by mapNotNull, so
 * they get no badge.
 */
fun RangeWrapper.spanDaysStringRound(context: Context): CharSequence = getDays()
    .mapNotNull { translateDay(it.trim())?.uppercase() }
    .joinToSpannedString(" ", transform = generateStringSpan(context))

fun RangeWrapper.spanStringRound(stringToSpan: String, context: Context): CharSequence =
    listOf(stringToSpan)
        .joinToSpannedString(" ", transform = generateStringSpan(context))

fun RangeWrapper.spanStringBlack(stringToSpan: List<String>, context: Context): CharSequence =
    stringToSpan
        .joinToSpannedString(" ", transform = generateTimeSpan(context))

/**
 * Each call starts from an empty builder, so startSpanRound is always 0 and both spans cover the
 * whole piece.
 */
private fun generateTimeSpan(context: Context): (String) -> CharSequence {
    return { stringToSpan ->
        SpannableStringBuilder()
            .run {
                val timeTextColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.title))

                val startSpanRound = length
                append(stringToSpan)

                setSpan(
                    TextAppearanceSpan(context, R.style.TextRegular_XSmall_Black),
                    0,
                    stringToSpan.length,
                    0
                )
                setSpan(timeTextColor, startSpanRound, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                SpannedString(this)
            }
    }
}

/**
 * Colors and horizontal padding are looked up again for every piece. The rounded background span
 * covers the whole piece, like the text appearance span.
 */
private fun generateStringSpan(context: Context): (String) -> CharSequence {
    return { stringToSpan ->
        SpannableStringBuilder()
            .run {
                val backgroundColor = ContextCompat.getColor(context, R.color.secondary)
                val textColor = ContextCompat.getColor(context, R.color.primary)
                val horizontalPadding =
                    context.toPixelFromDimen(com.ralvivel.customer.R.dimen.time_campaign_day_horizontal_padding)

                val roundBackgroundSpan =
                    RoundedBackgroundColorSpan(backgroundColor, textColor, horizontalPadding)

                val startSpanRound = length
                append(stringToSpan)

                setSpan(
                    TextAppearanceSpan(context, R.style.TextRegular_XSmall_Black),
                    0,
                    stringToSpan.length,
                    0
                )
                setSpan(roundBackgroundSpan, startSpanRound, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                SpannedString(this)
            }
    }
}

/**
 * Only an exact string match counts. A value such as "00:00-24:00", or a time with extra "•"
 * pieces, is not treated as all day.
 */
val RangeWrapper.isAllDay get() = "00:00-00:00" == time || "00:00-23:59" == time

/**
 * Only upper-case three-letter English codes are accepted. The display name follows the device's
 * default locale, so the badge text changes with the language.
 */
@SuppressLint("NewApi")
private fun translateDay(day: String) = when (day) {
    "MON" -> DayOfWeek.MONDAY
    "TUE" -> DayOfWeek.TUESDAY
    "WED" -> DayOfWeek.WEDNESDAY
    "THU" -> DayOfWeek.THURSDAY
    "FRI" -> DayOfWeek.FRIDAY
    "SAT" -> DayOfWeek.SATURDAY
    "SUN" -> DayOfWeek.SUNDAY
    else -> null
}
    ?.getDisplayName(TextStyle.SHORT, Locale.getDefault())

/**
 * Counts the distinct tokens from getDays, so seven different codes are needed. Repeated codes
 * don't count, but an empty token from a double space does.
 */
val RangeWrapper.isAllWeek get() = getDays().size == 7
