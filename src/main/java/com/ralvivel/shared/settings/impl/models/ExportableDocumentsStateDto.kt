/*
 * Export state record whose JSON key s3_url is read into url; all fields are nullable.
 */
package com.ralvivel.shared.settings.impl.models

import com.google.gson.annotations.SerializedName

internal data class ExportableDocumentsStateDto(
    val id: String?,
    @SerializedName("s3_url")
    val url: String?,
    val status: String?,
)
