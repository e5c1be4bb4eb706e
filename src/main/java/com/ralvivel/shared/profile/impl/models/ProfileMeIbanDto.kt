/*
 * A shorter account view than ProfileIbanDto that adds a verified flag; every field defaults to
 * null.
 */
package com.ralvivel.shared.profile.impl.models

internal data class ProfileMeIbanDto(
    val id: String? = null,
    val iban: String? = null,
    val verified: Boolean? = null,
    val status: String? = null,
    val bank: String? = null,
    val branch: String? = null,
)
