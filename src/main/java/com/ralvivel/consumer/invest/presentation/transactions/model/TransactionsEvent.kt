/*
 * Closed set of events for the transactions screen: the data objects carry nothing, while two
 * classes carry a saving id or a file with its name.
 */
package com.ralvivel.consumer.invest.presentation.transactions.model

import java.io.File

sealed interface TransactionsEvent {
    data object ShowDetailTransaction : TransactionsEvent
    data class NavigateToGroupedTransactions(val savingId: String) : TransactionsEvent
    data object NavigateToLearnMoreLink : TransactionsEvent
    data class NavigateToOrderConfirmation(val document: File, val fileName: String) : TransactionsEvent
    data object NavigateToOrderFailed : TransactionsEvent
}
