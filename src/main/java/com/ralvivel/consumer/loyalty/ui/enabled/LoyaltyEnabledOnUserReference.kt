/*
 * Wraps the view model as a (LoyaltyEnabledAction) -> Unit, so each call forwards the action
 * unchanged to viewModel.onUser.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction

internal class LoyaltyEnabledOnUserReference(
    private val viewModel: LoyaltyEnabledUserViewModel,
) : (LoyaltyEnabledAction) -> Unit {
    override fun invoke(action: LoyaltyEnabledAction) {
        viewModel.onUser(action)
    }
}
