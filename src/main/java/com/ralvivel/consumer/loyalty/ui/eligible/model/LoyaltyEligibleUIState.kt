/*
 * Immutable state for the loyalty eligible screen; by default only the button is enabled and every
 * other flag is false.
 */
package com.ralvivel.consumer.loyalty.ui.eligible.model

data class LoyaltyEligibleUIState(
    val buttonEnabled: Boolean = true,
    val showEcbToggle: Boolean = false,
    val isButtonLoading: Boolean = false,
    val isToggleEnabled: Boolean = false,
    val showCloseButton: Boolean = false,
    val isLoyaltyInBottomBar: Boolean = false
)
