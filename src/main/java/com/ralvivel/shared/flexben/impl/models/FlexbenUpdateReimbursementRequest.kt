/*
 * Gson request body for updating a reimbursement, under snake_case keys; version is 0 unless the
 * caller passes one.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

internal data class FlexbenUpdateReimbursementRequest(
    val version: Long = 0,
    @SerializedName("requested_amount_unit")
    val requestedAmountUnit: Long,
    @SerializedName("payment_date")
    val paymentDate: Date?,
    val beneficiary: ReimbursementRequestDto.Beneficiary
)
