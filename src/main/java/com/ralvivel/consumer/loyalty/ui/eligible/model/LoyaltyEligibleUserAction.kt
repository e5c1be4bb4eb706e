/*
 * User actions on the eligible screen: opening the terms, signing them, or switching their toggle
 * to a new checked value.
 */
package com.ralvivel.consumer.loyalty.ui.eligible.model

sealed interface LoyaltyEligibleUserAction {
    data object GoToTermsAndConditions : LoyaltyEligibleUserAction
    data object SignForTermsAndConditions : LoyaltyEligibleUserAction
    data class SwitchTermsAndConditionsClicked(val checked: Boolean) : LoyaltyEligibleUserAction
}
