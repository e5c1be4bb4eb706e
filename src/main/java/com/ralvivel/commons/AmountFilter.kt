package com.ralvivel.commons

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Allows one decimal separator and at most the currency's fraction digits after it.
 */
class AmountFilter(val currency: String) : InputFilter {

    private val currencyFormatter: DecimalFormat = MoneyUtils.getCurrencyFormatter(currency)
    private val symbolFormatter: DecimalFormatSymbols = MoneyUtils.getSymbolFormatter(currency)
    private val decimalSeparator: Char = symbolFormatter.monetaryDecimalSeparator
    private val maxDecimal: Int = currencyFormatter.maximumFractionDigits

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {


        // number of decimal digits already present in dest
        val sourceString = source.subSequence(start, end)
        val destString = TextUtils.concat(dest.subSequence(0, dstart), dest.subSequence(dend, dest.length))

        // Counts separators in dest outside the replaced range, not only before the insertion point.
        // A separator accepted below also raises this count.
        var destDecimalSepCount = 0
        for (i in 0 until destString.length) {
            if (destString[i] == decimalSeparator) {
                destDecimalSepCount++
            }
        }

        // Digits after the first separator. For example, dest "12,3" gives 4 - 2 - 1 = 1.
        var destDecDigits =
            if (destDecimalSepCount == 0)
                0
            else
                destString.length - destString.indexOf(decimalSeparator) - 1

        // Whether the inserted text lands after the separator.
        var inDecimals = destDecimalSepCount > 0 && destString.indexOf(decimalSeparator) < dstart

        val acceptable = arrayListOf<Char>()


        for (i in sourceString.indices) {
            val sourceChar = sourceString[i]
            var acceptableChar: Char? = null

            if (sourceChar.isDigit()) {
                // The post-increment compares before counting. With maxDecimal 2 and dest "1,5",
                // the next digit passes (1 < 2) and a further one fails (2 < 2).
                if (!inDecimals) {
                    // if we have not encountered a decimal separator yet
                    // then we accept the char
                    acceptableChar = sourceChar
                } else {
                    // a decimal separator is present in dest or source
                    if (destDecDigits++ < maxDecimal) {
                        // if total digits for fraction has not exceeded max for currency
                        // and it is a digit char, it's acceptable
                        acceptableChar = sourceChar
                    }
                }
            } else if (sourceChar == '.' || sourceChar == ',') {
                // accept the separator only if we don't have a separator char yet
                if (destDecimalSepCount++ == 0) {
                    // Both '.' and ',' are stored as the currency's separator, so either key
                    // works.
                    acceptableChar = decimalSeparator
                    inDecimals = true
                    destDecDigits = dest.length - dend
                }
            }

            if (acceptableChar != null) {
                acceptable.add(acceptableChar)
            }
        }

        // Returning null tells the InputFilter to keep source unchanged, spans included.
        return if (sourceString.toList() == acceptable.toList()) {
            null // unaltered acceptance
        } else if (source is Spanned) {
            val spannableString = SpannableString(acceptable.joinToString(""))
            // The filtered text is never longer than source, so the copied span range stays within
            // start..end.
            TextUtils.copySpansFrom(source, start, start + spannableString.length, null, spannableString as Spannable, 0)
            spannableString
        } else {
            acceptable.joinToString("")
        }
    }

}
