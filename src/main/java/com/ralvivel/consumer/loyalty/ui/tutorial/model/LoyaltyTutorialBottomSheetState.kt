package com.ralvivel.consumer.loyalty.ui.tutorial.model

/**
 * Defaults to not loading; the view model sets it around the terms request. isLastPageSeen
 * enables the sheet's button once every page has been shown.
 */
data class LoyaltyTutorialBottomSheetState(
    val isLoadingTermsAndConditions: Boolean = false,
    val isLastPageSeen: Boolean = false,
)
