/*
 * Names a terms document by ID and URL; both default to empty strings.
 */
package com.ralvivel.shared.personal_iban.api.models

public data class PersonalIbanTerms(
    val id: String = "",
    val termsUrl: String = "",
)
