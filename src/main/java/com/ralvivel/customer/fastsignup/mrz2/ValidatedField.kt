/*
 * Pairs a parsed value with the raw text and check digit used to validate it.
 */
package com.ralvivel.customer.fastsignup.mrz2

data class ValidatedField<T>(
    val value: T,
    override val rawValue: String,
    override val checkDigit: Int
) : ValidatedFieldProtocol {
}
