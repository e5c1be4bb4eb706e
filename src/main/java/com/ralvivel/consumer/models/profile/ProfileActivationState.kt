/*
 * Defines ten named activation states for a profile, with no values or behavior beyond their
 * declared order.
 */
package com.ralvivel.consumer.models.profile

enum class ProfileActivationState {
    VERIFICATION_IN_PROGRESS,

    BANK_TRANSFER,

    SIGN_SEPA,

    SIGN_DOCUMENTS,

    ID_PHOTO,

    SELFIE_ID_PHOTO,

    FIRST_BUDGET,


    IBAN_VERIFICATION_IN_PROGRESS,

    IBAN_VERIFICATION_FAILED,

    TAX_CODE

}
