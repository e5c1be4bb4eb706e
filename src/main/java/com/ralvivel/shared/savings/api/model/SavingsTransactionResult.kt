/*
 * Pairs a transaction's payment and transaction identifiers with its SavingStatus outcome.
 */
package com.ralvivel.shared.savings.api.model

data class SavingsTransactionResult(
    val transactionPaymentId: String,
    val transactionId: String,
    val status: SavingStatus
)
