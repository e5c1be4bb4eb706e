/*
 * Closed set of inputs the savings home screen can raise, from button clicks and refresh to resume
 * and hiding amounts.
 */
package com.ralvivel.consumer.savings.presentation.home.model

sealed interface SavingsAction {
    data object CreateNewButtonClicked : SavingsAction
    data object Refresh : SavingsAction
    /**
     * The only action carrying data: the id of the tapped product card.
     */
    data class CardProductClicked(val id: String) : SavingsAction
    data object Resume : SavingsAction
    data object InterestSavingBannerClicked : SavingsAction
    data object FaqClicked : SavingsAction
    data object LoyaltyTopBarButtonPressed : SavingsAction
    data object ToggleAmountVisibility : SavingsAction
}
