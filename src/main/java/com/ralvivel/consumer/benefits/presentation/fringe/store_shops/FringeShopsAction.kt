/*
 * Inputs the shop screen can send: first load, next page, or opening a shop.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.store_shops

import com.ralvivel.consumer.models.stores.Store

sealed interface FringeShopsAction {

  data object Init : FringeShopsAction

  data object LoadMore : FringeShopsAction

  data class OpenShopDetails(val shop: Store, val position: Int) : FringeShopsAction

}
