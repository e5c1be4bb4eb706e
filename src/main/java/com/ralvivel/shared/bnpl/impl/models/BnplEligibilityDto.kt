/*
 * Parsed eligibility response. Gson maps the snake_case keys to these fields, installment amounts
 * arrive inside a paginated list wrapper, and absent keys leave fields null.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.PaginatedListDto

internal data class BnplEligibilityDto(
    @SerializedName("consumer_id")
    val consumerId: String?,
    val status: String?,
    @SerializedName("total_remaining_installments_amount")
    val totalRemainingInstallmentsAmount: Long?,
    @SerializedName("installments_amounts")
    val installmentsAmounts: PaginatedListDto<InstallmentAmountDto>?
)
