/*
 * Records a loyalty start event with the loyalty tab as origin, then sends the sign-for-terms
 * action to the fragment's view model.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUserAction
import com.ralvivel.shared.core.api.models.Origin

internal class SignForTermsAndConditionsAction(private val fragment: LoyaltyEligibleUserFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.loyaltyAnalytics.loyaltyStart(Origin.LOYALTY_TAB)
        fragment.viewModel.onUser(LoyaltyEligibleUserAction.SignForTermsAndConditions)
    }
}
