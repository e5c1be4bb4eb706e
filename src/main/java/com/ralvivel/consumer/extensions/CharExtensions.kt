/*
 * Removes each run of whitespace followed by four digits, so "Report 1234" becomes "Report".
 */
package com.ralvivel.consumer.extensions

fun CharSequence.removeYear() = this.replace("\\s+\\d{4}".toRegex(), "")
