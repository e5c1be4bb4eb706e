/*
 * Lists each state the transaction flow can be in, covering loading, data, errors and export
 * outcomes; because the interface is sealed, exhaustive when expressions must handle every case.
 */
package com.ralvivel.consumer.transactions.presentation.model

import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.shared.core.ui.errors.WallyError
import java.io.File

sealed interface TransactionState {
    data object Idle : TransactionState
    data object Loading : TransactionState
    data object Filter : TransactionState
    data object Refresh : TransactionState
    /**
     * Carries the fetched transactions together with flags for PIN gating, continued loading and
     * export availability.
     */
    data class SetTransactions(
        val data: List<Transaction>,
        val requirePin: Boolean,
        val keepLoading: Boolean,
        val exportActive: Boolean
    ) : TransactionState

    /**
     * The error is nullable, so handlers need a fallback when no WallyError is given.
     */
    data class Error(val error: WallyError?) : TransactionState

    data object Empty : TransactionState

    data class XslxDownloaded(val file: File) : TransactionState
    data class CsvDownloaded(val file: String, val fileName: String) : TransactionState
    data object DownloadedButEmpty : TransactionState
    data object FileDownloadFailed : TransactionState
}
