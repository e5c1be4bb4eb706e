/*
 * Extension helpers for strings and spannable text. Phone helpers share one PhoneNumberUtil and a
 * per-region cache of as-you-type formatters, which formatPhoneNumber clears before each use. The
 * highlight helpers search an accent-stripped copy of the text and put spans at the same offsets
 * in the original; this works because stripAccents returns exactly one char per input char. The
 * rest are self-contained conversions: IBAN length and mod-97 checks, amount cleaning, masking,
 * hashing, HTML and JSON-to-Bundle parsing, and clipboard copy.
 */
package com.ralvivel.consumer.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber
import com.ralvivel.consumer.resources.R

import java.net.URLEncoder
import java.security.MessageDigest
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import timber.log.Timber

/**
 * Shared by every phone helper below and by availableRegions.
 */
val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
/**
 * Each region's formatter is built once and then reused, so its typing state carries over between
 * calls unless it is cleared.
 */
private val formatterMap = hashMapOf<String, AsYouTypeFormatter>()

// Offset mapping 'A' to 10 when converting IBAN letters to digits
private const val CODE_POINT_UPPER_LETTER_A = 55

fun CharSequence?.isNotNullOrEmpty() = this.isNullOrEmpty().not()

fun CharSequence?.isNotNullOrBlank() = this.isNullOrBlank().not()

fun String?.ifBlankReturnNull() = if (this?.isBlank() == true) null else this

/**
 * Returns the index of the locale's monetary decimal separator, or null when it is absent. With a
 * ',' separator, "12,50" gives 2.
 */
fun String.commaPos(symbolFormatter: DecimalFormatSymbols): Int? {
    val res = indexOf(symbolFormatter.monetaryDecimalSeparator)
    return if (res.equals(-1)) null else res
}

fun String.isNumeric() = toLongOrNull() != null

fun String.digitsOnly() = replace("[^0-9]".toRegex(), "")

/**
 * Only the first char changes, using titlecase, so "eco" becomes "Eco" and the rest keeps its
 * case.
 */
fun String.capitalize(locale: Locale = Locale.getDefault()) = if (isNotEmpty())
    first().let { firstChar ->
        if (firstChar.isLowerCase()) firstChar.titlecase(locale) else firstChar.toString()
    } + substring(1)
else
    this

/**
 * Each char is NFD-decomposed on its own and replaced by the first ASCII char of the result, so
 * "È" becomes "E". A char with no ASCII part, such as "ß", stays as it is, so the output length
 * always equals the input length.
 */
fun String.stripAccents(): String {
    val buffer = CharArray(this.length)
    var k = 0
    for (originalChar in this) {
        val normalized = Normalizer.normalize(originalChar.toString(), Normalizer.Form.NFD)
        buffer[k++] = normalized.firstOrNull { it.code <= 127 } ?: originalChar
    }
    return String(buffer)
}

private fun getFormatter(defaultRegion: String): AsYouTypeFormatter = formatterMap[defaultRegion] ?: run {
    phoneUtil.getAsYouTypeFormatter(defaultRegion)
        .also { formatterMap.put(defaultRegion, it) }
}

/**
 * Feeds each non-space char into the cached formatter; the result is the formatter's output after
 * the last char. Empty input gives "". On any exception the error is logged and the input is
 * returned unchanged.
 */
fun String.formatPhoneNumber(defaultRegion: String = "IT"): String {
    return try {
        val formatter = getFormatter(defaultRegion)
        formatter.clear()
        var resNumber = ""

        this.filter { it != ' ' }.forEach {
            resNumber = formatter.inputDigit(it)
        }
        return resNumber
    } catch (e: Exception) {
        Timber.e(e)
        return this
    }
}

/**
 * A parse failure and a parsed but invalid number both give false.
 */
fun String.isValidPhoneNumber(defaultRegion: String = "IT"): Boolean {
    return try {
        val number: Phonenumber.PhoneNumber? = this.toPhoneNumber(defaultRegion)
        if (number == null) false else phoneUtil.isValidNumber(number)
    } catch (e: Exception) {
        false
    }
}

/**
 * Returns null instead of throwing when the text cannot be parsed for the region.
 */
fun String.toPhoneNumber(defaultRegion: String = "IT"): Phonenumber.PhoneNumber? = try {
    phoneUtil.parse(this, defaultRegion)
} catch (e: Exception) {
    null
}

/**
 * E.164 is a plus sign, the country code and the national number with no separators.
 */
fun String.normalizePhoneNumberE164(defaultRegion: String): String =
    phoneUtil.format(this.toPhoneNumber(defaultRegion), PhoneNumberFormat.E164)

/**
 * The receiver is a region code, e.g. "IT" gives 39.
 */
fun String.phonePrefix(): Int = phoneUtil.getCountryCodeForRegion(this)

/**
 * The whole name is lowercased before the first letter is raised, so a multiword name keeps only
 * its first capital.
 */
fun String.countryName(): String = Locale("", this)
    .displayCountry
    .lowercase()
    .capitalize()

/**
 * Recomputed on every read: sorted by localized country name, then regions in
 * PhoneContract.unsupportedRegion are removed.
 */
val availableRegions: List<String>
    get() = phoneUtil.supportedRegions
        .sortedBy { it.countryName() }
        .filterNot { it in PhoneContract.unsupportedRegion }

/**
 * Puts the text on the clipboard as plain text, then shows a long toast confirming the copy.
 */
fun String.copyToClipBoard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText("Ralvivel UID", this)
    clipboard.setPrimaryClip(clip)

    Toast
        .makeText(
            context,
            context.getString(R.string.generic_copied_to_clipboard),
            Toast.LENGTH_LONG
        )
        .show()
}

/**
 * Finds every case-insensitive, non-overlapping match in the accent-stripped text. For "Èco eco"
 * and "eco", matches at 0 and 4 give colored spans [0,3) and [4,7) on the original. An empty
 * subString adds no spans.
 */
fun String.highlightSpannable(subString: String, i: Int): SpannableString {
    val spannableString = SpannableString(this)
    val subStringNoAccents = subString.stripAccents()

    if (subString.isNotEmpty()) {
        val sourceNoAccents = this.stripAccents()
        val spans = subStringNoAccents.length
        val startIndex = ArrayList<Int>()
        var index = 0
        var lastIndexOf: Int
        while (sourceNoAccents.indexOf(subStringNoAccents, index, true).also {
                lastIndexOf = it
            } != -1
        ) {
            startIndex.add(lastIndexOf)
            index = lastIndexOf + spans
        }

        if (startIndex.isNotEmpty()) {
            startIndex.reverse()
            for (e in startIndex) {
                spannableString.setSpan(
                    ForegroundColorSpan(i),
                    e,
                    e + spans,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    return spannableString
}

/**
 * Colors only the first accent- and case-insensitive match of query in fullText. The offsets come
 * from fullText, so this builder must hold the same text at the same positions.
 */
fun SpannableStringBuilder.highlight(
    fullText: String,
    query: String?,
    highlightColor: Int
): SpannableStringBuilder = apply {
    // A null or empty query leaves the builder unchanged.
    val q = query?.takeIf { it.isNotEmpty() } ?: return this
    val index = fullText.stripAccents().indexOf(q.stripAccents(), ignoreCase = true)
    val end = index + q.length
    if (index >= 0) {
        setSpan(BackgroundColorSpan(highlightColor), index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Same search as the String version, but the spans are added to this receiver, which is then
 * returned.
 */
fun SpannableString.highlightSpannable(subString: String, i: Int):  SpannableString {
    val subStringNoAccents = subString.stripAccents()

    if (subString.isNotEmpty()) {
        val query = this.toString()
        val sourceNoAccents = query.stripAccents()
        val spans = subStringNoAccents.length
        val startIndex = ArrayList<Int>()
        var index = 0
        var lastIndexOf: Int
        while (sourceNoAccents.indexOf(subStringNoAccents, index, true).also {
                lastIndexOf = it
            } != -1
        ) {
            startIndex.add(lastIndexOf)
            index = lastIndexOf + spans
        }

        if (startIndex.isNotEmpty()) {
            startIndex.reverse()
            for (e in startIndex) {
                this.setSpan(
                    ForegroundColorSpan(i),
                    e,
                    e + spans,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return this
}

/**
 * Resolves the primary color against the context theme and highlights every match in source.
 */
fun highlightSpannable(context: Context, source: String, subString: String): SpannableString {
    return source.highlightSpannable(
        subString, ResourcesCompat.getColor(
            context.resources,
            R.color.primary,
            context.theme
        )
    )
}

/**
 * Legacy mode separates block elements such as paragraphs with blank lines.
 */
fun String.fromHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Spaces count as invalid chars, so grouped input such as "IT60 X..." must be compacted first. The
 * first two chars pick the expected length from IbanContract.ibanLen, and a code missing from that
 * map gives false.
 */
fun String.isValidIban(checkChecksum: Boolean = true): Boolean {
    if (this.length !in 11..34)
        return false
    if (!this.all { it.isLetterOrDigit() })
        return false

    val expectedLength = IbanContract.ibanLen[this.substring(0, 2)] ?: return false
    if (this.length != expectedLength)
        return false

    if (checkChecksum) {
        return this.isValidIbanChecksum()
    }

    return true
}

fun String.isValidIbanChecksum(): Boolean {
    // Moves the country code and check digits to the end, then replaces each non-digit with its
    // code minus 55, so 'A' becomes 10 and 'Z' becomes 35.
    var newString = "\\D".toRegex().replace(this.substring(4) + this.substring(0, 4)) {
        val c = it.value[0]
        "${c.code - CODE_POINT_UPPER_LETTER_A}"
    }

    // Use modulo division for each part of the number
    var checksum = 0L
    // Reduces the long number in pieces: the previous remainder (at most two digits) is prepended
    // to the next seven digits, so each step fits in a Long. For example, remainder 5 and chunk
    // "1234567" give 51234567 % 97 = 40.
    while (newString.length >= 7) {
        checksum = (checksum.toString() + newString.substring(0, 7)).toLong() % 97
        newString = newString.substring(7)
    }

    // Folds in the remaining fewer-than-seven digits; a final remainder of 1 means the IBAN is
    // valid.
    checksum = (checksum.toString() + newString).toLong() % 97

    return checksum == 1L
}

/**
 * Form encoding turns spaces into "+". An unknown charset name throws.
 */
fun String.encodeUrl(charsetName: String = "UTF-8"): String =
    URLEncoder.encode(this, charsetName)

/**
 * Returns null when the text cannot be parsed with the pattern.
 */
fun String.parseDate(format: String = "yyyy-MM-dd"): Date? {
    return try {
        SimpleDateFormat(format, Locale.getDefault()).parse(this)
    } catch (e: Exception) {
        null
    }
}

fun String.normalize(): String {
    // NFKD then mark removal, e.g. " Èco " gives "eco". Unlike stripAccents, it also trims and
    // lowercases the text.
    val nrdLowerCase = trim().lowercase()
    // NFKD also splits compatibility chars, e.g. the "ﬁ" ligature becomes "fi", so unlike
    // stripAccents the length can change.
    val nfdNormalizedString = Normalizer.normalize(nrdLowerCase, Normalizer.Form.NFKD)
    val regex = "\\p{Mn}+".toRegex()
    return regex.replace(nfdNormalizedString, "")
}

/**
 * Hashes the UTF-8 bytes and falls back to the input itself if the digest fails.
 */
fun String.toMd5(): String {
    return try {
        MessageDigest.getInstance("MD5").digest(this.toByteArray()).toHex()
    } catch (e: Exception) {
        this
    }
}

/**
 * Whatever maxLength is, a longer string keeps its first and last five chars: "ABCDEFGHIJKL"
 * becomes "ABCDE..HIJKL".
 */
fun String.toEllipsize(maxLength: Int = 10): String {
    return if (this.length > maxLength) {
        this.take(5) + ".." + this.takeLast(5)
    } else {
        this
    }
}

/**
 * subStringToStyle must occur in the text; only its first occurrence is styled.
 */
fun SpannableString.setSpanToSubString(subStringToStyle: String, spanType: Any) =
    this.setSpan(
        spanType,
        this.indexOf(subStringToStyle),
        this.indexOf(subStringToStyle) + subStringToStyle.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

/**
 * Cleans the amount string from user input and sanitizes it to only hold valid values.
 */
fun String.cleanAmount(locale: Locale = Locale.getDefault()): String {
    // For a locale using '.' for grouping and ',' for decimals, "1.234,56" loses the dots, keeps
    // digits and ',' and becomes "1234.56". Minus signs and other chars are dropped.
    val symbolFormatter = DecimalFormatSymbols.getInstance(locale)
    val text = this.replace(symbolFormatter.groupingSeparator.toString(), "")
    val builder = StringBuilder()
    text.forEach { char ->
        if (char.isDigit() || char == symbolFormatter.decimalSeparator)
            builder.append(char)
    }
    return builder
        .toString()
        .replace(symbolFormatter.decimalSeparator, '.')
        .keepLastChar('.')
}

/**
 * Removes all occurrences of char c, except the last.
 * **:Example** 3.44.566.6 -> 344566.6
 */
fun String.keepLastChar(c: Char): String {
    // For "1.2.3", the split pieces before the last one join to "12", and the tail from the last
    // '.' is ".3", giving "12.3".
    val lastIndex = indexOfLast { it == c }
    if (lastIndex < 0) return this

    val firstPart = this.split(c).dropLast(1).joinToString("")
    val lastPart = this.substring(lastIndex)

    return "$firstPart$lastPart"
}

/**
 * Return this string but masking last [charsNum] characters with '*' symbol.
 * Note: It returns this string masked entirely if [charsNum] >= [String.length].
 */
fun String.maskLastChars(charsNum: Int): String {
    // For example, "123456" with 2 gives "1234**".
    return if (charsNum >= length) {
        "*".repeat(length)
    } else {
        this.substring(0, length - charsNum) + "*".repeat(charsNum)
    }
}

/**
 * Masks the string with the '•' symbol, preserving the first and last characters.
 */
fun String.mask(prefixLength: Int, suffixLength: Int): String {
    // The string is returned unchanged when there is nothing to mask, a length is negative, or no
    // char lies between prefix and suffix.
    if (this == "") return this
    if (prefixLength == 0 && suffixLength == 0) return this
    if (prefixLength < 0 || suffixLength < 0) return this
    if (length < prefixLength + suffixLength + 1) return this

    val suffixStart = length - suffixLength
    val maskChar = '•'

    // limit mask length to 4
    val maskLen = minOf(suffixStart - prefixLength, 4)
    val prefix = substring(0, prefixLength)
    val mask = maskChar.toString().repeat(maskLen)
    val suffix = substring(suffixStart)

    return "$prefix$mask$suffix"
}

/**
 * Upper-cases a letter only at the start or right after whitespace. Any other char resets the
 * flag, so "(abc" stays "(abc".
 */
fun String.capitalizeWords(): String {
    if (this.isEmpty()) return ""

    val result = StringBuilder(length)
    var capitalizeNext = true

    for (char in this) {
        result.append(if (capitalizeNext && char.isLetter()) char.uppercaseChar() else char)
        capitalizeNext = char.isWhitespace()
    }
    return result.toString()
}

/**
 * Converts a String representing a valid JSON object to a [Bundle].
 * @throws org.json.JSONException if the String doesn't represent a valid JSON object.
 *
 * @return A [Bundle] representation of the JSON map.
 */
fun String.toMapBundle(): Bundle {
    // Every value is read with getString, so numbers and nested objects become their string form.
    // JSON null becomes a null entry, and the linked map keeps key order.
    val json = JSONObject(this)
    val map = linkedMapOf<String, String?>()
    json.keys().forEach { key ->
        map[key] = if (json.isNull(key)) null else json.getString(key)
    }
    return map.toBundle()
}

/**
 * Drops the alpha byte and prints RGB as six uppercase hex digits, e.g. 0xFF336699 gives
 * "#336699".
 */
fun Context.getHexColor(@ColorRes colorResId: Int) =
    String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(this, colorResId))

/**
 * The MIME lookup covers URLs whose extension the platform resolves; the suffix check still
 * accepts a URL ending in ".PDF" when the lookup fails.
 */
fun String.isPdfUrl(): Boolean {
    val fileExtension = MimeTypeMap.getFileExtensionFromUrl(this)
    val mimeType = if (fileExtension.isNotNullOrEmpty()) {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
    } else {
        null // Return null if no extension or empty
    }
    return mimeType == "application/pdf" || this.endsWith(".pdf", ignoreCase = true)
}
