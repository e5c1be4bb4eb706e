/*
 * Sealed set of bottom-sheet actions whose only member requests signing the terms and conditions.
 */
package com.ralvivel.consumer.loyalty.ui.info.model

sealed interface LoyaltyInfoBottomSheetAction {
    data object SignForTermsAndConditions : LoyaltyInfoBottomSheetAction
}
