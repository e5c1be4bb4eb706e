/*
 * Shifts the transaction detail load onto Dispatchers.IO and suspends the caller until that load
 * returns.
 */
package com.ralvivel.customer.receipts

import com.ralvivel.consumer.models.payment.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Esegue [loadTransactionDetail] su [Dispatchers.IO].
 */
internal suspend fun ReceiptViewModel.launchTransactionDetail(transaction: Transaction) {
    // Exceptions thrown inside propagate to the caller.
    withContext(Dispatchers.IO) {
        loadTransactionDetail(transaction)
    }
}
