package com.ralvivel.consumer.loyalty.ui.tutorial.model

/**
 * One-off events of the tutorial sheet: open the terms and conditions document at its url.
 */
sealed interface LoyaltyTutorialBottomSheetEvent {
    data class NavigateToTermsAndConditions(val url: String) : LoyaltyTutorialBottomSheetEvent
}
