/*
 * Describes one settlement for a consumer; only id and consumerUid are required, and every other
 * field is nullable.
 */
package com.ralvivel.bnpl.api.models

import java.time.LocalDateTime

data class Settlement(
    val id: String,
    val consumerUid: String,
    val shop: Shop?,
    val amount: Amount?,
    val installment: InstallmentSummary?,
    val status: SettlementStatus?,
    val terms: Terms?,
    val insertDate: LocalDateTime?,
    val installmentList: List<Installment>?,
    val transactionId: String?
) {
    enum class SettlementStatus {
        PENDING, SETTLED, CANCELED, UNKNOWN
    }
}
