/*
 * Three status strings held as compile-time constants in a singleton object.
 */
package com.ralvivel.consumer.models

object IbanVerificationStatus {
    const val VALIDATION = "VALIDATION"
    const val VALID = "VALID"
    const val NOT_VALID = "NOT_VALID"
}
