/*
 * Gson-mapped form of a document record: its id, status, type, optional version and
 * self-declaration flag, nested file list and template links.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto

internal data class FlexbenDocumentDto(
    val id: String,
    val status: String,
    @SerializedName("self_declaration")
    val selfDeclaration: Boolean?,
    val type: String,
    val version: Int?,
    val files: GenericListResponse<FlexbenFileDto>?,
    val templates: List<PreSignedUrlDto>?,
)
