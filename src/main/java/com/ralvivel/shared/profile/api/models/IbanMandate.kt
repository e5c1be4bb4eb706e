/*
 * Mandate returned when requesting mandates for an IBAN. Every field has a default, so an empty
 * instance needs no arguments, and status stays null until set.
 */
package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.models.PreSignedUrl

data class IbanMandate(
    val id: String = "",
    val type: String = "",
    val umr: String = "",
    val status: Status? = null,
    val signatureDate: String = "",
    val format: String = "",
    val language: String = "",
    val preSignedUrl: PreSignedUrl = PreSignedUrl()
) {
    enum class Status {
        SIGNED,
        PENDING,
        REVOKED,
        UNKNOWN
    }
}
