/*
 * Preview of one payment: a sequence number, amounts as Long with a currency, a due date and a
 * status, all nullable.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class InstallmentPreviewDto(
    @SerializedName("sequence_number")
    val sequenceNumber: Int?,
    val amount: Long?,
    @SerializedName("original_amount")
    val originalAmount: Long?,
    val currency: String?,
    @SerializedName("due_date")
    val dueDate: Date?,
    val status: String?
)
