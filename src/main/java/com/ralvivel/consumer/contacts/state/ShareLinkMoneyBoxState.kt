/*
 * Sealed set of money-box share-link states, so a `when` over them can be exhaustive; share and
 * copy carry a link, list states carry money boxes, and loading carries a flag.
 */
package com.ralvivel.consumer.contacts.state

import com.ralvivel.consumer.models.contacts.sharelink.ShareLinkMoneyBox

sealed class ShareLinkMoneyBoxState {
    data class MoneyBoxShareState(val link: String) : ShareLinkMoneyBoxState()
    data class MoneyBoxCopyState(val link: String) : ShareLinkMoneyBoxState()
    object MoneyBoxCreateState : ShareLinkMoneyBoxState()
    object MoneyBoxesEmptyState : ShareLinkMoneyBoxState()
    data class MoneyBoxesUpdateState(val moneyBoxes: List<ShareLinkMoneyBox>) : ShareLinkMoneyBoxState()
    /**
     * Holds the same list type as the update state; only the subtype tells a consumer which case
     * applies.
     */
    data class MoneyBoxesInitialState(val moneyBoxes: List<ShareLinkMoneyBox>) : ShareLinkMoneyBoxState()
    data class MoneyBoxesLoadingState(val isLoading: Boolean) : ShareLinkMoneyBoxState()

}
