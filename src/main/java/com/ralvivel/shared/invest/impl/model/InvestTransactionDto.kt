/*
 * Holds one invest transaction as read from JSON by Gson, with snake_case keys mapped through
 * SerializedName. Every field is nullable, so users must handle any part being absent. The source
 * field is a nested InvestTransactionSourceDto, and groupedTransactions wraps further entries in a
 * PaginatedListDto.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import java.util.Date

internal data class InvestTransactionDto(
    val id: String?,

    @SerializedName("saving_id")
    val savingId: String?,

    @SerializedName("consumer_id")
    val consumerId: String?,

    val type: String?,

    val status: String?,

    val source: InvestTransactionSourceDto?,

    @SerializedName("amount_unit")
    val amountUnit: Long?,

    val currency: String?,

    @SerializedName("transaction_payment_id")
    val transactionPaymentId: String?,

    @SerializedName("insert_date")
    val insertDate: Date?,

    @SerializedName("update_date")
    val updateDate: Date?,

    @SerializedName("grouped_transactions")
    val groupedTransactions: PaginatedListDto<InvestGroupedTransactionDto>?
)
