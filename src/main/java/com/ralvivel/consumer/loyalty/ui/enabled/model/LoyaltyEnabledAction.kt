/*
 * Defines a closed set of action values: parameterless cases are singleton data objects, and cases
 * needing input are data classes carrying an id, a flag or an int. Because the interface is
 * sealed, a when over it can cover every case without an else branch.
 */
package com.ralvivel.consumer.loyalty.ui.enabled.model

sealed interface LoyaltyEnabledAction {
    data object Refresh : LoyaltyEnabledAction
    data object NavigateBackClicked : LoyaltyEnabledAction
    data class ClaimPrize(val id: String) : LoyaltyEnabledAction
    data class OnServiceItemClick(val id: String) : LoyaltyEnabledAction
    data object TrackInfoClicked : LoyaltyEnabledAction
    data object TierBottomSheetCTAClicked : LoyaltyEnabledAction
    data object GoToLoyaltyExtraFaq : LoyaltyEnabledAction
    /**
     * With no argument, show is false, so ShowTierBottomSheet() equals ShowTierBottomSheet(false).
     */
    data class ShowTierBottomSheet(val show: Boolean = false) : LoyaltyEnabledAction
    data class SetIsNewLayout(val isNew: Boolean) : LoyaltyEnabledAction
    data class TrackTutorialBox(val tutorial: Int) : LoyaltyEnabledAction
    data class TrackUnderstoodTutorial(val tutorial: Int) : LoyaltyEnabledAction
    data object UpdateTooltipVisibility : LoyaltyEnabledAction
    data object GotToPagoPaNewPayment : LoyaltyEnabledAction
    data object GotToPagoPaTransactionsHistory : LoyaltyEnabledAction
    data object HidePagoPaBottomSheet : LoyaltyEnabledAction
    data object SeeAllTransactionsClicked : LoyaltyEnabledAction
    data object SetBudgeButtonClicked : LoyaltyEnabledAction
    data object RefreshBudgetBonusInfo : LoyaltyEnabledAction
}
