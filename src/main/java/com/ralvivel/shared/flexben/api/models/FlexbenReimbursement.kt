/*
 * Holds a reimbursement record with requested and current amounts, currency, beneficiary,
 * documents, an optional payment, status and timestamps, whose date fields go through
 * LocalDateTimeSerializer.
 */
package com.ralvivel.shared.flexben.api.models

import com.ralvivel.shared.core.api.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments; status, payment,
 * beneficiary and both dates then stay null.
 */
data class FlexbenReimbursement(
    val id: String = "",
    val status: Status? = null,
    val label: String = "",
    val requestedAmountUnit: Long = 0,
    val payment: Payment? = null,
    val amountUnit: Long = 0,
    val currency: String = "",
    val image: String = "",
    val beneficiary: FlexbenBeneficiary? = null,
    val documents: List<FlexbenDocument> = listOf(),
    @Serializable(with = LocalDateTimeSerializer::class) val insertDate: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeSerializer::class) val updateDate: LocalDateTime? = null,
    val version: Long = 0
) {

    /**
     * Payment made against a reimbursement, serializable on its own.
     */
    @Serializable
    data class Payment(
        val paymentId: String = "",
        val paymentAmountUnit: Long = 0,
        val paymentTransactionId: String = "",
        @Serializable(with = LocalDateTimeSerializer::class) val paymentInsertDate: LocalDateTime? = null
    )

    /**
     * A null status means none was set.
     */
    enum class Status { DRAFT, PENDING, REJECTED, APPROVED }
}
