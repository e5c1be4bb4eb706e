/*
 * Lists the actions a store detail screen can send; only OpenTemplate carries data, the chosen
 * Category, and the other seven are singleton objects.
 */
package com.ralvivel.consumer.stores.detail

import com.ralvivel.consumer.models.Category

sealed interface StoreDetailAction {
    data object Init : StoreDetailAction
    data object Share : StoreDetailAction
    data object OpenContacts : StoreDetailAction
    data object OpenStoreMap : StoreDetailAction
    data object GetLoyaltyMultiplier : StoreDetailAction
    data class OpenTemplate(val category: Category) : StoreDetailAction
    data object EditDescription : StoreDetailAction
    data object SendMoney : StoreDetailAction
}
