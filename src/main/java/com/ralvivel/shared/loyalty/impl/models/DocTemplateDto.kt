/*
 * Gson model of a document template. Every field except id may be null, including the presigned
 * URL and the numeric version.
 */
package com.ralvivel.shared.loyalty.impl.models

import com.google.gson.annotations.SerializedName

data class DocTemplateDto(
    val id: String,
    val type: String?,
    val language: String?,
    @SerializedName("template_version")
    val templateVersion: String?,
    @SerializedName("presigned_url")
    val presignedUrl: String?,
    val version: Int?,
)
