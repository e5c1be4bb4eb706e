/*
 * Forwards each toggle of the terms-and-conditions switch to the fragment's view model, carrying
 * the new Boolean state inside the action.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUserAction

internal class SwitchTermsAndConditionsAction(private val fragment: LoyaltyEligibleUserFragment) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.viewModel.onUser(LoyaltyEligibleUserAction.SwitchTermsAndConditionsClicked(value))
    }
}
