/*
 * Acts as a callback that hands each LoyaltyPaymentState it receives to the activity's
 * onLoyaltyPaymentState.
 */
package com.ralvivel.consumer.payment.charge

import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState

internal class LoyaltyPaymentStateHandler(private val activity: ChargePaymentActivity) :
    (LoyaltyPaymentState) -> Unit {
    override fun invoke(state: LoyaltyPaymentState) = activity.onLoyaltyPaymentState(state)
}
