/*
 * Sealed set of states for a mobile brand list: a loading toggle, an optional error, recent items
 * with a brand lookup map, a promo text update and the loaded brand list, so a `when` over it must
 * handle all five.
 */
package com.ralvivel.consumer.mobiletopups.states

import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.customer.appbase.MobileRecentWrap

sealed interface MobileBrandListState {
    data class Loading(val show: Boolean) : MobileBrandListState
    data class Error(val error: Throwable? = null) : MobileBrandListState
    data class UpdateRecent(val brandsMap: Map<String, MobileBrandItem>, val listOfRecents: List<MobileRecentWrap>) : MobileBrandListState
    data class UpdatedMobileTopUpPromo(val promo: String? = null) : MobileBrandListState
    /**
     * The promo and loyaltyDiscount default to null, so a list can load without either.
     */
    data class BrandsListLoaded(val list: List<MobileBrandItem>, val promo: String? = null, val loyaltyDiscount: LoyaltyDiscountDto? = null) : MobileBrandListState
}
