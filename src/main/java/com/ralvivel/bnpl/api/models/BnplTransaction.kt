/*
 * Holds one transaction as a data class for kotlinx serialization; most fields default to empty or
 * null so sparse input still decodes, while bnplDetails, bnplPaymentType and receiptAvailable have
 * no defaults.
 */
package com.ralvivel.bnpl.api.models

import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class BnplTransaction(
    val id: String,
    val label: String = "",
    val description: String? = null,
    val imageUrl: String = "",
    val amountUnit: Long = 0,
    val balanceAmountUnit: Long? = null,
    val currency: String = "",
    val comments: List<BnplComment>? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    val insertDate: LocalDateTime? = null,
    val direction: Direction? = null,
    val status: Status? = null,
    val bankName: String? = null,
    val bnplDetails: BnplDetails?,
    val bnplPaymentType: BnplPaymentType,
    val receiptAvailable: Boolean,
) {
    @Serializable
    enum class Status { COMPLETED, PENDING, SCHEDULED, FAILED, CANCELED }

    @Serializable
    enum class Direction { IN, OUT, NONE }

    enum class BnplPaymentType { INSTALMENT, REFUND, TOPUP }
}
