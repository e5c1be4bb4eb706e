package com.ralvivel.shared.loyalty.ui.composables

/**
 * State of LoyaltyButtonAction: Info when points can't be used, Cancel when they are in use,
 * UsePoints otherwise.
 */
sealed interface LoyaltyButtonState {
    data object Info : LoyaltyButtonState
    data object Cancel : LoyaltyButtonState
    data object UsePoints : LoyaltyButtonState
}
