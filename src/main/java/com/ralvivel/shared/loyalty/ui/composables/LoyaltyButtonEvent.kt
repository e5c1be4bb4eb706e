package com.ralvivel.shared.loyalty.ui.composables

/**
 * Click events that LoyaltyButtonAction and LoyaltyPaymentContent report, for tracking.
 */
sealed interface LoyaltyButtonEvent {
    data object ButtonClicked : LoyaltyButtonEvent
    data object CancelClicked : LoyaltyButtonEvent
}
