/*
 * Maps MRZ characters to the values used for check digits, and sums them with repeating weights;
 * also capitalizes each word of a name.
 */
package com.ralvivel.customer.fastsignup.mrz

import java.util.Locale

// Value of a character used in the MRZ check digit computation
fun Char.charValue(): Int = when {
    this == '<' -> 0
    this in '0'..'9' -> this - '0'
    // Letters map to 10 through 35 regardless of case, so 'A' and 'a' are both 10.
    this.uppercaseChar() in 'A'..'Z' -> this.uppercaseChar() - 'A' + 10
    else -> throw IllegalArgumentException("char [${this}] does not have a weigh factor")
}


fun CharArray.weightSum(): Int {
    val weights = listOf(7, 3, 1)
    // Spaces are dropped first, and the weights 7, 3, 1 cycle by position: "520727" gives
    // 35+6+0+49+6+7 = 103.
    return filter { it != ' ' }
        .foldIndexed(0) { index, acc, char -> acc + char.charValue() * weights[index % weights.size] }
}

@Suppress("DEPRECATION")
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { it.capitalize(Locale.getDefault()) }
