/*
 * Gives any field with raw text and a check digit a default validity check.
 */
package com.ralvivel.customer.fastsignup.mrz2

interface ValidatedFieldProtocol {
    val rawValue: String
    val checkDigit: Int

    fun isValid(): Boolean {
        return MRZFieldFormatter.verifyCheckDigit(rawValue, checkDigit)
    }


}
