/*
 * Inputs the invite stores screen accepts: init, refresh and paging requests, the invite button,
 * and tab selection.
 */
package com.ralvivel.consumer.invites.main.stores.models

sealed interface InviteStoresAction {
    data object Refresh : InviteStoresAction
    data object LoadMore : InviteStoresAction
    data object Init : InviteStoresAction
    data object InviteStoreButtonPressed : InviteStoresAction
    data class TabSelected(val position: Int) : InviteStoresAction
}
