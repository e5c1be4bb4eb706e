/*
 * Emits PaymentState.DiscountLoading with false into the view model's uiData.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.payment.base.model.PaymentState

internal suspend fun BasePaymentViewModel.emitDiscountLoading() {
    uiData.emit(PaymentState.DiscountLoading(false))
}
