/*
 * Pushes a DeleteRecurringError state carrying the caught throwable onto the state flow.
 */
package com.ralvivel.customer.receipts

import com.ralvivel.customer.receipts.model.ReceiptState

internal suspend fun ReceiptViewModel.emitDeleteRecurringTopUpError(throwable: Throwable) {
    _state.emit(ReceiptState.DeleteRecurringError(throwable))
}
