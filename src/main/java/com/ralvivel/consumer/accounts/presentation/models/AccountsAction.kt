/*
 * Closed set of events that the accounts screen reports; most carry no data, while two data
 * classes carry the clicked welfare item or group collection id, and a when over these must cover
 * every case.
 */
package com.ralvivel.consumer.accounts.presentation.models

import com.ralvivel.consumer.models.WelfareItem

sealed interface AccountsAction {
    data object Init : AccountsAction
    data object Refresh : AccountsAction
    data object Resume : AccountsAction
    data object BalanceCardClicked : AccountsAction
    data object SetBudgetButtonClicked : AccountsAction
    data object GroupCollectionsSeeAllClicked : AccountsAction
    data object CreateGroupCollectionClicked : AccountsAction
    data object LoyaltyTopBarButtonClicked : AccountsAction
    /**
     * Carries the whole WelfareItem, so the handler gets the clicked product without a lookup.
     */
    data class WelfareProductClicked(val product: WelfareItem) : AccountsAction
    data class GroupCollectionClicked(val id: String) : AccountsAction
    data object EndTooltipsJourney : AccountsAction
    data object OnFundCreated : AccountsAction
}
