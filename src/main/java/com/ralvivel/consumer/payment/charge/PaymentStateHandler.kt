/*
 * Forwards every NewPaymentState it is called with to ChargePaymentActivity.onPaymentState and
 * keeps no state of its own.
 */
package com.ralvivel.consumer.payment.charge

import com.ralvivel.consumer.payment.base.model.NewPaymentState

internal class PaymentStateHandler(
    private val activity: ChargePaymentActivity
) : (NewPaymentState) -> Unit {
    override fun invoke(state: NewPaymentState) = activity.onPaymentState(state)
}
