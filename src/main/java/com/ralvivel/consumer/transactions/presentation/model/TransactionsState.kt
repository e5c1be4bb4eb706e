/*
 * Holds two transactions-screen flags, both false unless a caller passes otherwise.
 */
package com.ralvivel.consumer.transactions.presentation.model

data class TransactionsState(
    val isExportTransactionsEnabled: Boolean = false,
    val initialSetupCompleted: Boolean = false,
)
