/*
 * Holds the Gson-mapped result of signing a mandate: id, type, UMR, status, signature date,
 * language and a pre-signed URL object. Java serialization throws if any field's runtime type is
 * not Serializable, PreSignedUrlResponse included.
 */
package com.ralvivel.consumer.models.dto.mandates

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.PreSignedUrlResponse
import java.io.Serializable

/**
 * Gson can leave these non-null properties null when a JSON key is missing, because it skips the
 * constructor.
 */
data class SignMandateResponse(
        val id: String,
        val type: String,
        val umr: String,
        val status: String,
        @SerializedName("signature_date")
        val signatureDate: String,
        val language: String,
        @SerializedName("pre_signed_url")
        val preSignedUrl: PreSignedUrlResponse
) : Serializable
