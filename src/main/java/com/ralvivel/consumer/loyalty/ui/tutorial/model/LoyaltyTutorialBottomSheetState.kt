package com.ralvivel.consumer.loyalty.ui.tutorial.model

/**
 * Defaults to not loading; the view model sets it around the terms request.
 */
data class LoyaltyTutorialBottomSheetState(
    val isLoadingTermsAndConditions: Boolean = false
)
