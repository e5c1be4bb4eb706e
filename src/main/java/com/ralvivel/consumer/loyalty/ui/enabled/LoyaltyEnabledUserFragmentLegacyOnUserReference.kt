/*
 * Turns the view model's onUser method into a plain function object, so Compose can hold one
 * stable callback per view model.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction

/**
 * Forwards user actions to [LoyaltyEnabledUserViewModel.onUser].
 */
internal class LoyaltyEnabledUserFragmentLegacyOnUserReference(
    private val viewModel: LoyaltyEnabledUserViewModel,
) : Function1<LoyaltyEnabledAction, Unit> {
    override fun invoke(action: LoyaltyEnabledAction): Unit = viewModel.onUser(action)
}
