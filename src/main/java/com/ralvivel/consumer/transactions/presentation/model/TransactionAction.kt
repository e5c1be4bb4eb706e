/*
 * Sealed set of transaction-screen actions, with data classes carrying a payload and data objects
 * for the rest, so a when over them can be exhaustive.
 */
package com.ralvivel.consumer.transactions.presentation.model

import com.ralvivel.consumer.models.payment.Transaction

sealed interface TransactionAction {
    data class TransactionClicked(
        val transaction: Transaction,
    ) : TransactionAction

    data object LoadMore : TransactionAction

    data class QueryChanged(
        val query: String,
    ) : TransactionAction

    /**
     * filter is nullable, so handlers must also accept a null selection.
     */
    data class FilterSelected(
        val filter: TransactionFilter?,
    ) : TransactionAction

    data object PinSuccessful : TransactionAction

    data object InitialSetup : TransactionAction
}
