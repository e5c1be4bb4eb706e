/*
 * Passes each LoyaltyPaymentState it is invoked with to
 * PendingPaymentActivity.onLoyaltyPaymentState, usable as a plain function object.
 */
package com.ralvivel.consumer.payment.pending

import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState

internal class LoyaltyPaymentStateHandler(
    private val activity: PendingPaymentActivity,
) : (LoyaltyPaymentState) -> Unit {

    override fun invoke(state: LoyaltyPaymentState) = activity.onLoyaltyPaymentState(state)
}
