package com.ralvivel.customer.receipts

import com.ralvivel.customer.receipts.model.ReceiptState

/**
 * Emette lo stato [ReceiptState.DownloadReceiptFail] su [_state].
 */
internal suspend fun ReceiptViewModel.emitGiftsGetDetailFail() {
    // No payload is attached; collectors get no cause for the failure.
    _state.emit(ReceiptState.DownloadReceiptFail)
}
