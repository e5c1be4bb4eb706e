/*
 * Lists the actions the accounts screen can request: navigation targets, bottom sheets and a
 * dialog. Seven are plain objects, while three carry data for their target: a collection id, a
 * list of employers, or a welfare product with a flag.
 */
package com.ralvivel.consumer.accounts.presentation.models

import com.ralvivel.consumer.models.WelfareItem
import com.ralvivel.shared.settings.api.models.WelfareEmployer

/**
 * Being sealed, a when over these events can cover every case without an else branch.
 */
sealed interface AccountsEvent {
    data class NavigateToGroupCollectionDetails(
        val collectionId: String,
    ) : AccountsEvent
    data object NavigateToCreateGroupCollection : AccountsEvent
    data object NavigateToGroupCollections : AccountsEvent
    data object ShowFlexbenBlockBottomSheet : AccountsEvent
    data class ShowFlexbenBlockPairingBottomSheet(val employers: List<WelfareEmployer>) : AccountsEvent
    data object NavigateToSetBudget : AccountsEvent
    data object NavigateToBudget : AccountsEvent
    data object NavigateToLoyalty : AccountsEvent
    data object ShowMissingIbanDialog : AccountsEvent

    data class NavigateToWelfareProduct(
        val product: WelfareItem,
        val showSuggestionButton: Boolean,
    ) : AccountsEvent
}
