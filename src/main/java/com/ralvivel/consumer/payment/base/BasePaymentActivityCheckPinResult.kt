package com.ralvivel.consumer.payment.base

import com.ralvivel.consumer.payment.base.model.PaymentAction

internal class BasePaymentActivityCheckPinResult(
    private val resultOperationType: Pair<Int, PaymentAction?>,
    private val activity: BasePaymentActivity
) {
    suspend operator fun invoke() {
        // A null action means nothing is pending, so the result is ignored.
        if (resultOperationType.second == null) return

        // A confirmed PIN check resumes the pending payment; any other action goes back to the UI flow
        if (resultOperationType.second!! is PaymentAction.CheckPaymentPin) {
            // Requests and payments share the PIN step but resume through different activity
            // calls.
            if (activity.basePaymentViewModel.isRequest()) {
                activity.performRequest()
            } else {
                activity.performAction()
            }
        } else {
            activity.basePaymentViewModel.uiAction.emit(resultOperationType.second!!)
        }
    }
}
