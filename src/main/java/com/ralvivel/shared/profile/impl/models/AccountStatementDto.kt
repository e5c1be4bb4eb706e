/*
 * Gson-parsed account statement; nullable fields let absent JSON keys stay null until
 * toAccountStatement replaces them with defaults.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import models.ExportTransactionDocumentStatus

internal data class AccountStatementDto(
    val id: String?,
    @SerializedName("consumer_id") val consumerId: String?,
    val status: ExportTransactionDocumentStatus?,
    @SerializedName("s3_url") val fileUrl: String?,
)
