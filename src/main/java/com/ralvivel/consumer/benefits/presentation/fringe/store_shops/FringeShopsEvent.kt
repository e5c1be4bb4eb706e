/*
 * One-off output telling the screen to open a chosen shop.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.store_shops

import com.ralvivel.consumer.models.stores.Store

sealed interface FringeShopsEvent {

  data class NavigateToShopDetails(val shop: Store): FringeShopsEvent

}
