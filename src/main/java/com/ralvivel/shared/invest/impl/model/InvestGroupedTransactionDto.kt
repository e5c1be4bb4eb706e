/*
 * Gson-mapped shape of one grouped investment transaction, with its source, Long amount unit,
 * currency, linked payment id and insert and update timestamps.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field is nullable, so callers must handle omitted keys.
 */
internal data class InvestGroupedTransactionDto(
    val id: String?,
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
    val updateDate: Date?
)
