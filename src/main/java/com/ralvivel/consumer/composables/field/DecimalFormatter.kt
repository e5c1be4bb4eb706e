package com.ralvivel.consumer.composables.field

/**
 * Formats an amount as it is typed: digits with at most one decimal mark, a dot, and at most two
 * decimals (cents). A comma is taken as the decimal mark too, so "12,505" shows as "12.50"; any
 * other character is dropped.
 */
class DecimalFormatter {

    fun formatForVisual(input: String): String {
        val normalised = input.replace(',', '.').filter { it.isDigit() || it == '.' }
        val separator = normalised.indexOf('.')
        if (separator < 0) return normalised
        // Marks after the first one are dropped with the rest of the non-digits.
        val decimals = normalised.substring(separator + 1).filter { it.isDigit() }.take(MAX_DECIMALS)
        return normalised.substring(0, separator) + "." + decimals
    }

    private companion object {
        const val MAX_DECIMALS = 2
    }
}
