/*
 * Acts as a callback that passes each BnplPaymentState it receives to the activity's onBnplState.
 */
package com.ralvivel.consumer.payment.charge

import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState

internal class BnplStateHandler(
    private val activity: ChargePaymentActivity
) : (BnplPaymentState) -> Unit {
    override fun invoke(state: BnplPaymentState) = activity.onBnplState(state)
}
