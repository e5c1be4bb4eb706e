package com.ralvivel.consumer.transactions.presentation.detail.saving.model

import java.io.File

/**
 * Defines the closed set of one-way events for this screen: five navigation targets and a dismiss
 * signal.
 */
sealed interface SavingTransactionEvent {
    /**
     * The only event with data: a File, paired with its own name string.
     */
    data class NavigateToOrderConfirmation(val file: File, val fileName: String) :
        SavingTransactionEvent

    data object NavigateToMultipleTransactions : SavingTransactionEvent
    data object NavigateToOrderFailed : SavingTransactionEvent
    data object NavigateToTaxFaq : SavingTransactionEvent
    data object NavigateToFaq : SavingTransactionEvent
    data object Dismiss : SavingTransactionEvent
}
