/*
 * Sealed set of the two inputs: load the data, or open the store detail.
 */
package com.ralvivel.consumer.invites.main.stores.details.models

sealed interface InviteStoreDetailAction {
    data object InitData : InviteStoreDetailAction
    data object GoToDetailStore : InviteStoreDetailAction
}
