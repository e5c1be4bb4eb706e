/*
 * Passes each NewPaymentState it receives straight to the activity's onPaymentState, holding a
 * strong reference to the activity.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.payment.base.model.NewPaymentState

internal class PaymentStateHandler(private val activity: OldStorePaymentActivity) :
    (NewPaymentState) -> Unit {
    override fun invoke(state: NewPaymentState) {
        activity.onPaymentState(state)
    }
}
