/*
 * Text helpers for strings and spannables. Email and URL checks use Android's built-in patterns,
 * and the highlighter colours every case- and accent-insensitive match of a query. The deprecated
 * IBAN check first matches the length against a per-country table and only then runs the mod-97
 * checksum. Two builder helpers wrap whatever a lambda appends in a rounded background span, and a
 * join helper keeps the spans of its items in the result.
 */
package com.ralvivel.commons

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.ralvivel.consumer.extensions.IbanContract
import com.ralvivel.consumer.extensions.stripAccents
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.ui.RoundedBackgroundColorSpan
import com.ralvivel.customer.appbase.ui.RoundedBackgroundSpan
import java.net.URLEncoder
import timber.log.Timber

fun String.isValidUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this).matches()
}

fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.encodeUrl(charsetName: String = "UTF-8"): String {
    return URLEncoder.encode(this, charsetName)
}

/**
 * Matching runs on accent-stripped copies of both strings, but the spans go onto a copy of the
 * original text at the same offsets. An empty subString returns the text unstyled. Example: "Café
 * cafe".highlight("cafe", c) finds offsets 0 and 5 and colours four characters at each.
 */
fun String.highlight(subString: String, color: Int): CharSequence {
    val string = SpannableString(this)
    val query = subString.stripAccents()
    if (subString.isNotEmpty()) {
        val target = stripAccents()
        val len = query.length
        val matches = mutableListOf<Int>()
        var idx = 0
        while (true) {
            idx = target.indexOf(query, idx, true)
            if (idx != -1) {
                matches.add(idx)
                // Searching resumes after the whole match, so matches never overlap: "aaaa" with
                // "aa" gives offsets 0 and 2, not 0, 1 and 2.
                idx += len
            } else {
                break
            }
        }
        if (matches.isNotEmpty()) {
            matches.reverse()
            for (start in matches) {
                string.setSpan(ForegroundColorSpan(color), start, start + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    return string
}

/**
 * A null subString returns source unchanged, and a null source gives null. Otherwise the colour is
 * R.color.primary, resolved against the context's theme.
 */
fun highlight(context: Context, source: String?, subString: String?): CharSequence? {
    return subString?.let { mySubString ->
        source?.highlight(mySubString, ResourcesCompat.getColor(context.resources, R.color.primary, context.theme))
    } ?: source
}

/**
 * Every ASCII space becomes U+00A0, so line wrapping will not split the text at those points.
 */
fun String.useNonBreakingSpace(): String {
    return replace(' ', '\u00A0')
}

@Deprecated("User :shared:extensions:DoubleExtensions instead")
fun Double.format(digits: Int) = java.lang.String.format("%.${digits}f", this)

@Deprecated("User :shared:extensions:isValidIban instead")
fun String.isValidIban(): Boolean {
    // Spaces and separators fail the letter-or-digit test, so the caller must strip them first.
    // The first two characters are the country key. An unknown key logs a warning and returns
    // false.
    if (length in 11..34 && all(Char::isLetterOrDigit)) {
        val item = substring(0..1)
        val ibanLen = IbanContract.ibanLen[item]
        if (ibanLen != null) {
            return ibanLen == length && isValidIbanChecksum() // Valid length
        }
        Timber.w("Unknown country: $item")
    }
    return false
}

@Deprecated("User :shared:extensions:isValidIbanChecksum instead")
fun String.isValidIbanChecksum(): Boolean {
    // The first four characters (country and check digits) move to the end. Each non-digit is
    // replaced by its offset from 'A' plus 10, so A becomes 10 and Z becomes 35. "GB82WEST" turns
    // into "WEST" + "GB82", which then becomes "32142814" + "161182".
    var number = "\\D".toRegex().replace(substring(4) + substring(0..3)) { (it.value[0].code - 'A'.code + 10).toString() }
    // Reduce the number modulo 97 in chunks of 7 digits
    var remainder = 0L
    // Each step prepends the previous remainder (at most two digits) to the next seven digits. The
    // value stays at nine digits or fewer, well inside a Long, however long the full number is.
    while (number.length >= 7) {
        remainder = "$remainder${number.substring(0..6)}".toLong().rem(97)
        number = number.substring(7)
    }
    // The leftover digits, fewer than seven, are reduced the same way. The IBAN is valid only when
    // the final remainder is 1.
    return "$remainder$number".toLong().rem(97) == 1L // Checksum
}

/**
 * rangeStart is taken before builderAction runs, so the span covers exactly the text that the
 * lambda appends. INCLUSIVE_EXCLUSIVE widens the span for text inserted at its start but not at
 * its end.
 */
inline fun SpannableStringBuilder.roundedBackgroundColor(
    @ColorInt backgroundColor: Int,
    @ColorInt textColor: Int,
    horizontalPadding: Int,
    verticalPadding: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val what =
        RoundedBackgroundSpan(backgroundColor, textColor, horizontalPadding, verticalPadding)
    val rangeStart = length
    builderAction()
    setSpan(what, rangeStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


/**
 * This works like the four-argument overload, but uses RoundedBackgroundColorSpan with a single
 * padding value.
 */
inline fun SpannableStringBuilder.roundedBackgroundColor(
    @ColorInt backgroundColor: Int,
    @ColorInt colorText: Int,
    padding: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val what =
        RoundedBackgroundColorSpan(backgroundColor, colorText, padding)
    val rangeStart = length
    builderAction()
    setSpan(what, rangeStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * The builder is used as the Appendable, so spans inside the items, separator, prefix and postfix
 * survive. The result is copied into an immutable SpannedString. A limit of -1 means no limit;
 * past the limit, truncated is appended instead.
 */
fun <T> Iterable<T>.joinToSpannedString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): SpannedString {
    return SpannableStringBuilder().apply {
        joinTo(this, separator, prefix, postfix, limit, truncated, transform)
    }.let { builder ->
        SpannedString(builder)
    }
}
