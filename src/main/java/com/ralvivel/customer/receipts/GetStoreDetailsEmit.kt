package com.ralvivel.customer.receipts

import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.customer.receipts.model.ReceiptState

/**
 * Recupera i dettagli dell'esercente associato alla transazione e li emette in [ReceiptState.DownloadStoreSuccess].
 */
internal suspend fun ReceiptViewModel.loadStoreDetails(transaction: Transaction) {
    // With no actor id nothing is fetched and no state is emitted.
    val storeId = transaction.actor?.id ?: return
    val store = activeRepository.getStore(storeId)
    _state.emit(ReceiptState.DownloadStoreSuccess(store))
}
