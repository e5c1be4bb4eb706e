/*
 * One-off effects for the screen to carry out: opening a merchant's physical shops, showing an
 * online store's bottom sheet, or opening a details URL.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import com.ralvivel.consumer.benefits.domain.models.Affiliate

sealed interface FringeStoresEvent {

    data class NavigateToPhysicalStoreShops(

        val merchantId: String,
    ) : FringeStoresEvent

    data class ShowOnlineStoreBottomSheet(

        val affiliate: Affiliate,
    ) : FringeStoresEvent

    data class NavigateToOnlineStoreDetails(

        val url: String,
    ) : FringeStoresEvent
}
