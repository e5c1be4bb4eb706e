/*
 * Describes one installment record: identifiers, shop, amount, its position within a plan, and
 * status fields. Gson fills the properties, using SerializedName for snake_case keys, while
 * unannotated ones such as shop and version match their own names.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable, so a key absent from the payload leaves null and callers must check
 * before use.
 */
data class InstallmentDto(
    val id: String?,
    @SerializedName("consumer_uid")
    val consumerUid: String?,
    @SerializedName("due_date")
    val dueDate: Date?,
    @SerializedName("settlement_id")
    val settlementId: String?,
    val shop: ShopDto?,
    val amount: AmountDto?,
    val attempt: Int?,
    @SerializedName("installment_number")
    val installmentNumber: Int?,
    @SerializedName("total_installments_number")
    val totalInstallmentsNumber: Int?,
    @SerializedName("previous_installments_id")
    val previousInstallmentsId: String?,
    val status: String?,
    @SerializedName("status_reason")
    val statusReason: String?,
    @SerializedName("top_up_id")
    val topUpId: String?,
    val version: Int?,
    @SerializedName("transaction_id")
    val transactionId: String?
)
