/*
 * Describes a presigned URL, with snake_case JSON keys mapped through @SerializedName, and every
 * field is nullable, so absent keys leave null values.
 */
package com.ralvivel.shared.core.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PreSignedUrlDto(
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
    val httpMethod: String?,
)
