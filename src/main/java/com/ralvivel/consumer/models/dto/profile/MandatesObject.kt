/*
 * Serializable mandate record with snake_case JSON mappings for signature date and pre-signed URL,
 * plus named status values.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.PreSignedUrlResponse
import java.io.Serializable

/**
 * The deprecation is at the default warning level, so existing uses still compile.
 */
@Deprecated("use IbanMandate instead")
data class MandatesObject(
    val id: String,
    val type: String?,
    val umr: String?,
    val status: String,
    @SerializedName("signature_date") val signatureDate: String? = null,
    val format: String? = null,
    val language: String,
    @SerializedName("pre_signed_url") val preSignedUrl: PreSignedUrlResponse?
) : Serializable {
    /**
     * These are plain strings, and the status field accepts any value, not only these four.
     */
    companion object {
        const val STATUS_SIGNED = "SIGNED"
        const val STATUS_PENDING = "PENDING"
        const val STATUS_REVOKED = "REVOKED"
        const val STATUS_UNKNOWN = "UNKNOWN"
    }
}
