package com.ralvivel.consumer.loyalty.ui.tutorial.model

/**
 * Sealed, so the view model's when can match every action.
 */
sealed interface LoyaltyTutorialBottomSheetAction {

    data object GoToTermsAndCondition : LoyaltyTutorialBottomSheetAction

    /** Every page of the tutorial has been shown. */
    data object OnLastImageSeen : LoyaltyTutorialBottomSheetAction

    /** The sheet's button was pressed; the sheet closes itself. */
    data object OnCloseClick : LoyaltyTutorialBottomSheetAction
}
