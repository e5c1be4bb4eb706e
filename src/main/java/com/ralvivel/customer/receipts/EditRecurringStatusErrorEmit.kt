package com.ralvivel.customer.receipts

import com.ralvivel.customer.receipts.model.ReceiptState

/**
 * Emette lo stato [ReceiptState.EditStatusRecurringError] su [_state]
 * con l'eccezione ricevuta.
 */
internal suspend fun ReceiptViewModel.emitEditRecurringStatusError(exception: Throwable) {
    // The state carries the throwable unchanged so collectors can inspect the cause.
    _state.emit(ReceiptState.EditStatusRecurringError(exception))
}
