/*
 * One-off outcomes for the transaction list; only HandleTransactionEvent carries data, wrapping a
 * TransactionEvent.
 */
package com.ralvivel.consumer.transactions.presentation.model

sealed interface TransactionListEvent {
    data object NavToExport : TransactionListEvent
    data object LaunchPinCheck : TransactionListEvent
    data object NavBack : TransactionListEvent
    data class HandleTransactionEvent(val transactionEvent: TransactionEvent): TransactionListEvent
}
