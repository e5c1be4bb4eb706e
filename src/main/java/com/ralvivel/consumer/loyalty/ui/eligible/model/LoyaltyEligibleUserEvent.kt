/*
 * One-off screen events: opening a form at a nullable URL, showing an info bottom sheet, signing
 * succeeding, or an error.
 */
package com.ralvivel.consumer.loyalty.ui.eligible.model

sealed interface LoyaltyEligibleUserEvent {
    data class NavigateToForm(val url: String?): LoyaltyEligibleUserEvent
    data object ShowInfoBottomSheet: LoyaltyEligibleUserEvent
    data object SignOnSuccess: LoyaltyEligibleUserEvent
    data object OnError: LoyaltyEligibleUserEvent
}
