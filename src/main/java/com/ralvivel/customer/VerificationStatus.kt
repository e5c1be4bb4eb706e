/*
 * Tells the verify callback which action a row's button asked for.
 */
package com.ralvivel.customer

enum class VerificationStatus {
    SIGN_MANDATES,
    INSERT_IBAN_TRANSFER,
    NONE,
}
