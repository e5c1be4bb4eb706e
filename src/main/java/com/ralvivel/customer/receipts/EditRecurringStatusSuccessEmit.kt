package com.ralvivel.customer.receipts

import com.ralvivel.customer.receipts.model.ReceiptState

/**
 * Emette lo stato [ReceiptState.EditStatusRecurringSuccess] sul flusso [_state].
 */
internal suspend fun ReceiptViewModel.emitEditRecurringStatusSuccess() {
    // Called from a coroutine, since emitting on the flow may suspend.
    _state.emit(ReceiptState.EditStatusRecurringSuccess)
}
