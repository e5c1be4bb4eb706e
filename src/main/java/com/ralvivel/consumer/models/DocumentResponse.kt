/*
 * Holds document metadata read from JSON; SerializedName maps the snake_case keys original_uid and
 * pre_signed_url onto camelCase properties.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DocumentResponse(
    val id: String?,
    val title: String?,
    @SerializedName("original_uid") val originalUid: String?,
    val type: String?,
    val format: String?,
    val language: String?,
    @SerializedName("pre_signed_url") val preSignedUrl: PreSignedUrlResponse
)
