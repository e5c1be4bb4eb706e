/*
 * Forwards a GoToTermsAndConditions user action to the fragment's view model when invoked, keeping
 * no state of its own.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUserAction

internal class GoToTermsAndConditionsAction(private val fragment: LoyaltyEligibleUserFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.onUser(LoyaltyEligibleUserAction.GoToTermsAndConditions)
    }
}
