/*
 * Emits the info bottom sheet action on the shared view model's uiAction flow, from a coroutine.
 */
package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.payment.base.model.PaymentAction

/**
 * Display the info bottom sheet
 */
internal suspend fun BasePaymentActivity.emitInfoBottomSheet() {
    basePaymentViewModel.uiAction.emit(PaymentAction.InfoBottomSheet)
}
