/*
 * Parses strings to Float or Double, giving zero for unparseable text.
 */
package com.ralvivel.consumer.extensions

fun String.toFloatOrZero(): Float =
    this.toFloatOrNull() ?: 0f

fun String.toDoubleOrZero(): Double =
    this.toDoubleOrNull() ?: 0.0
