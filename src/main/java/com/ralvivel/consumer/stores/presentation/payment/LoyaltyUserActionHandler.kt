/*
 * Callable wrapper that passes each loyalty payment action unchanged to the loyalty view model,
 * serving as a (LoyaltyPaymentAction) -> Unit callback.
 */
package com.ralvivel.consumer.stores.presentation.payment

import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel

internal class LoyaltyUserActionHandler(
    private val viewModel: LoyaltyPaymentViewModel
) : (LoyaltyPaymentAction) -> Unit {
    override fun invoke(action: LoyaltyPaymentAction) {
        viewModel.onUser(action)
    }
}
