/*
 * Pairs a transaction id with its SavingStatus; both fields are required, with no defaults.
 */
package com.ralvivel.consumer.shared.invest.api.model

data class SavingsTransactionResult(
    val transactionId: String,
    val status: SavingStatus
)
