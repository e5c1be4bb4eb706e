/*
 * Screen state that starts with an empty list, loading set to true and the PIN unlock button
 * hidden.
 */
package com.ralvivel.consumer.transactions.presentation.model

data class RecentTransactionsUiState(
    val recentTransactions: List<TransactionUIData> = emptyList(),
    val isLoading: Boolean = true,
    val showPinUnlockButton: Boolean = false,
)
