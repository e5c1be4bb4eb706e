/*
 * User inputs from the fringe stores screen: picking a physical store by merchant id or an online
 * affiliate, each with its list position, opening a details URL, or loading more.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import com.ralvivel.consumer.benefits.domain.models.Affiliate

sealed interface FringeStoresAction {

    data class PhysicalStoreSelected(

        val merchantId: String,

        val position: Int,
    ) : FringeStoresAction

    data class OnlineStoreSelected(

        val affiliate: Affiliate,

        val position: Int,
    ) : FringeStoresAction

    data class ShowOnlineStoreDetailsButtonPressed(

        val url: String,
    ) : FringeStoresAction

    data object LoadMore : FringeStoresAction
}
