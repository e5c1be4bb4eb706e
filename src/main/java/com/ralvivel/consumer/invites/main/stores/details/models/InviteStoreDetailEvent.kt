/*
 * One-off output carrying the StoreEntity whose detail should be opened.
 */
package com.ralvivel.consumer.invites.main.stores.details.models

import com.ralvivel.consumer.models.stores.StoreEntity

sealed interface InviteStoreDetailEvent {
    data class NavToStoreDetails(val store: StoreEntity) : InviteStoreDetailEvent
}
