package com.ralvivel.consumer.loyalty.ui.tutorial.model

/**
 * Sealed, so the view model's when can match every action.
 */
sealed interface LoyaltyTutorialBottomSheetAction {

    data object GoToTermsAndCondition : LoyaltyTutorialBottomSheetAction
}
