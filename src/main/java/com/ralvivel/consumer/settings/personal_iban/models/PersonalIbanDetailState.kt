/*
 * Holds the detail screen's loading flag and account fields; each has a default, so
 * PersonalIbanDetailState() builds with no arguments.
 */
package com.ralvivel.consumer.settings.personal_iban.models

data class PersonalIbanDetailState(
    val isLoading: Boolean = false,
    val iban: String = "LU178100SATI01234567",
    val beneficiary: String = "Mario Rossi",
    val bic: String = "SATISP17",
    val bankName: String = "Ralvivel Europe",
)
