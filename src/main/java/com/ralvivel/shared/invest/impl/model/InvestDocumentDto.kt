/*
 * Holds a document as read from JSON by Gson, with id, type and language, plus the pre_signed key
 * bound to a PreSignedUrl.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.api.models.PreSignedUrl

data class InvestDocumentDto(
    val id: String?,
    val type: String?,
    val language: String?,
    @SerializedName("pre_signed") val preSigned: PreSignedUrl?
)
