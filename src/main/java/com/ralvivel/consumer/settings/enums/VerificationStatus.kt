/*
 * Three verification status constants; ordinals follow declaration order, NONE last.
 */
package com.ralvivel.consumer.settings.enums

enum class VerificationStatus {
    SIGN_MANDATES,
    INSERT_IBAN_TRANSFER,
    NONE
}
