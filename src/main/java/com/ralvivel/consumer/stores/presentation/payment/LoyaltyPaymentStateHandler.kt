/*
 * Relays each LoyaltyPaymentState it receives to the activity's onLoyaltyPaymentState, so the
 * activity can be handed over as a function-typed state callback.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState

internal class LoyaltyPaymentStateHandler(private val activity: OldStorePaymentActivity) :
    (LoyaltyPaymentState) -> Unit {
    override fun invoke(loyaltyPaymentState: LoyaltyPaymentState) {
        activity.onLoyaltyPaymentState(loyaltyPaymentState)
    }
}
