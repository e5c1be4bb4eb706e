/*
 * Gson reads one settlement into this record, nesting the shop, amounts, installment summary,
 * terms and a paginated installment list, and maps snake_case keys through SerializedName.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import java.util.Date

/**
 * The installments key fills the summary, while installments_list fills the paged list.
 * insert_date becomes a java.util.Date under the Gson date settings in use.
 */
data class SettlementDto(
    val id: String?,
    @field:SerializedName("consumer_uid") val consumerUid: String?,
    val shop: ShopDto?,
    val amount: SettlementAmountDto?,
    @field:SerializedName("installments") val installments: InstallmentSummaryDto?,
    val status: String?,
    val terms: TermsDto?,
    @field:SerializedName("insert_date") val insertDate: Date?,
    @field:SerializedName("installments_list") val installmentList: PaginatedListDto<InstallmentDto>?,
    @field:SerializedName("transaction_id") val transactionId: String?
)
