/*
 * Gson-mapped pre-signed URL details: SerializedName maps snake_case JSON keys onto the expiry and
 * HTTP-method fields, and every field is nullable, so absent keys leave nulls.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

@Deprecated("use PreSignedUrlDto and PreSignedUrl instead")
data class PreSignedUrlResponse(
    val url: String?,
    val expiration: String?,
    val bucket: String?,
    val key: String?,
    @SerializedName("expire_in")
    val expireIn: Long?,
    @SerializedName("expire_in_sec")
    val expireInSec: Long?,
    @SerializedName("expiration_date")
    val expirationDate: Date?,
    @SerializedName("http_method")
    val httpMethod: String?
) : Serializable
