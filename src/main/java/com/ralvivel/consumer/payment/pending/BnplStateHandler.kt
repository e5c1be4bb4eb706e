/*
 * Passes each BnplPaymentState it is invoked with straight to PendingPaymentActivity.onBnplState,
 * usable as a plain function.
 */
package com.ralvivel.consumer.payment.pending

import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState

internal class BnplStateHandler(
    private val activity: PendingPaymentActivity,
) : (BnplPaymentState) -> Unit {

    override fun invoke(state: BnplPaymentState) = activity.onBnplState(state)
}
