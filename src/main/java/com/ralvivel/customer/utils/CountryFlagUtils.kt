/*
 * Turns a country's display name or two-letter code into two regional indicator symbols, or a
 * fixed fallback when nothing matches.
 */
package com.ralvivel.customer.utils

import java.util.Locale

object CountryFlagUtils {

    fun getCountryFlag(countryName: String): String {
        // Names are compared in the default display locale's language, so an English name fails on
        // other languages.
        val locale = Locale.getAvailableLocales().firstOrNull {
            it.displayCountry.equals(countryName, ignoreCase = true)
        } ?: return "\uD83C\uDFF3\uFE0F" // fallback bandiera bianca
        return countryCodeToFlag(locale.country)
    }

    fun countryCodeToFlag(countryCode: String): String {
        if (countryCode.length != 2) return "\uD83C\uDFF3\uFE0F"
        // Offset that maps 'A'..'Z' onto the regional indicator symbols
        val base = 0x1F1E6 - 'A'.code
        // For "it", base is 127397, so 'I' (73) gives U+1F1EE and 'T' (84) gives U+1F1F9.
        return countryCode
            .uppercase()
            .map { char -> Character.toChars(base + char.code).concatToString() }
            .joinToString("")
    }
}
