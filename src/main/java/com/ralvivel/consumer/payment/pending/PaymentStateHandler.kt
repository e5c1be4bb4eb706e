/*
 * Passes each NewPaymentState it is invoked with to PendingPaymentActivity.onPaymentState, usable
 * as a function object.
 */
package com.ralvivel.consumer.payment.pending

import com.ralvivel.consumer.payment.base.model.NewPaymentState

internal class PaymentStateHandler(
    private val activity: PendingPaymentActivity,
) : (NewPaymentState) -> Unit {

    override fun invoke(state: NewPaymentState) = activity.onPaymentState(state)
}
