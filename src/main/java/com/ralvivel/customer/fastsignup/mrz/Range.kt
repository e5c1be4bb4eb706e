/*
 * Holds a line number with begin and end positions within it.
 */
package com.ralvivel.customer.fastsignup.mrz

data class Range(val line: Int, val begin: Int, val end: Int)
