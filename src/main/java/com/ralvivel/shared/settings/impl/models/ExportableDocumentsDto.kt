/*
 * One exportable document entry, with snake_case JSON keys mapped through SerializedName; every
 * field, including the nested DocumentData, may be null.
 */
package com.ralvivel.shared.settings.impl.models

import com.google.gson.annotations.SerializedName

internal data class ExportableDocumentsDto(
    @SerializedName("can_export")
    val canExport: Boolean?,
    @SerializedName("document_type")
    val documentType: String?,
    val data: DocumentData?,
)
