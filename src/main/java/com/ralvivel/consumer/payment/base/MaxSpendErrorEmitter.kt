/*
 * Emits the ShowMaxSpendError state, which carries no payload, into the view model's uiData.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.payment.base.model.PaymentState

internal suspend fun BasePaymentViewModel.emitShowMaxSpendError() {
    uiData.emit(PaymentState.ShowMaxSpendError)
}
