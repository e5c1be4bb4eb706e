/*
 * Describes an IBAN mandate parsed from JSON, with its document link held in a nested pre-signed
 * URL object.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto

data class IbanMandateDto(
    val id: String?,
    val type: String?,
    val umr: String?,
    val status: String?,
    @SerializedName("signature_date")
    val signatureDate: String?,
    val format: String?,
    val language: String?,
    @SerializedName("pre_signed_url")
    val preSignedUrl: PreSignedUrlDto?,
)
