/*
 * A function object that passes each loyalty payment state to the activity's
 * onLoyaltyPaymentState.
 */
package com.ralvivel.consumer.giftcards.payment

import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState

internal class LoyaltyPaymentStateHandler(
    private val activity: GiftCardPaymentActivity,
) : (LoyaltyPaymentState) -> Unit {

    override operator fun invoke(state: LoyaltyPaymentState) {
        activity.onLoyaltyPaymentState(state)
    }
}
