/*
 * Filters text typed or pasted into an IBAN field. Input of five or more characters is first
 * searched for an embedded IBAN matching one of the configured prefixes and lengths. If one is
 * found, only that IBAN replaces the inserted text; otherwise every non-alphanumeric character is
 * stripped.
 */
package com.ralvivel.commons

import android.text.InputFilter
import android.text.Spanned
import java.util.Locale

class IbanInputFilter(
    private val supportedIban: List<Pair<String, Int>> // prefix, IBAN length
) : InputFilter {

    private val alphanumericRegex = "[^a-zA-Z0-9]".toRegex()
    private val pasteMinLength = 5

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // Check if source.length >= pasteMinLength
        if (source.length >= pasteMinLength) {
            val extractIban: String?= extractIbanFromString(source.toString())
            if (extractIban != null) return extractIban
        }

        // Handle normal input or small pasteMinLength
        val filteredSource = source.toString().replace(alphanumericRegex, "")
        // Short or non-matching input keeps its original case, because only the IBAN search path
        // uppercases.
        return filteredSource
    }

    private fun extractIbanFromString(input: String): String? {

        val uppercaseInput = input.uppercase(Locale.ROOT)
        val filteredInput = uppercaseInput.replace(alphanumericRegex, "")

        // Prefixes are tried in list order and the first match wins. For example, with ("DE", 22),
        // a pasted "de89 3704 ..." becomes "DE893704...", and the 22 characters from the first
        // "DE" are returned if "89" are digits.
        return supportedIban.firstNotNullOfOrNull { (code, length) ->

            var index = filteredInput.indexOf(code)

            // Every occurrence of each prefix is checked in turn until one yields a match.
            while (index != -1 && index + length <= filteredInput.length) {

                val potentialIban = filteredInput.substring(index, minOf(index + length, filteredInput.length))

                if (potentialIban.length == length &&
                    potentialIban.substring(2, 4).all { it.isDigit() }
                ) {
                    // Non-local return: this exits extractIbanFromString directly, which is
                    // allowed because firstNotNullOfOrNull is inline.
                    return potentialIban
                }
                index = filteredInput.indexOf(code, index + 1)
            }
            null
        }
    }
}
