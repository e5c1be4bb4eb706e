/*
 * Emits the same DownloadReceiptFail state as the non-retry failure helper.
 */
package com.ralvivel.customer.receipts

import com.ralvivel.customer.receipts.model.ReceiptState

internal suspend fun ReceiptViewModel.emitDownloadReceiptFailureRetry() {
    _state.emit(ReceiptState.DownloadReceiptFail)
}
