/*
 * Emits DownloadReceiptFail onto the state flow; it carries no error detail.
 */
package com.ralvivel.customer.receipts

import com.ralvivel.customer.receipts.model.ReceiptState

internal suspend fun ReceiptViewModel.emitDownloadReceiptFailure() {
    _state.emit(ReceiptState.DownloadReceiptFail)
}
