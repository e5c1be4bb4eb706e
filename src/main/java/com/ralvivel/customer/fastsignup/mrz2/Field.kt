/*
 * Pairs a field's value string with its raw string form.
 */
package com.ralvivel.customer.fastsignup.mrz2

data class Field(val value: String, val rawValue: String)
