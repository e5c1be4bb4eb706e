/*
 * Forwards each BnplPaymentState it receives to the activity's onBnplState, so it works as a plain
 * state callback.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.shared.bnpl.ui.models.BnplPaymentState

internal class BnplStateHandler(private val activity: OldStorePaymentActivity) :
    (BnplPaymentState) -> Unit {
    override fun invoke(bnplPaymentState: BnplPaymentState) {
        activity.onBnplState(bnplPaymentState)
    }
}
