/*
 * Singleton holding a fixed read-only list of two-letter region codes.
 */
package com.ralvivel.consumer.extensions

object PhoneContract {
    val unsupportedRegion = listOf("AC", "BQ", "EH", "MF", "SH", "TA")
}
