/*
 * Gathers every event the store home screen can send into one sealed type, so a when over
 * StoreAction can be exhaustive without an else branch; data objects carry no payload, data
 * classes carry what the handler needs.
 */
package com.ralvivel.consumer.stores.home

import com.ralvivel.consumer.composables.appbar.HeaderPopupOption
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.home.models.UiStore

sealed interface StoreAction {
    data object BnplTooltipDismissed : StoreAction
    data class FilterClicked(val filter: StoreFilterType) : StoreAction
    /**
     * Holds four separate Boolean flags rather than one StoreFilterType, so any combination of
     * them can be true at once.
     */
    data class FiltersFromDeepLink(
        val isCashbackEnabled: Boolean,
        val isMealVoucherEnabled: Boolean,
        val isBenefitsEnabled: Boolean,
        val isBnplEnabled: Boolean,
    ) : StoreAction

    data object Resume : StoreAction
    data class StoreItemClicked(val store: UiStore) : StoreAction
    data object LoadMore : StoreAction
    data object ClickInvite : StoreAction
    data object ClickOnSearch : StoreAction
    /**
     * Keeps the result code as a plain Int beside the store, leaving callers to compare it
     * themselves.
     */
    data class ResultFromSearch(val resultCode: Int, val store: Store) : StoreAction

    data class StoreImageClicked(val store: UiStore) : StoreAction
    data class HeaderPopupOptionClicked(val option: HeaderPopupOption) : StoreAction
    data class HeaderPopupShown(val isCollapsed: Boolean) : StoreAction
    data object OnContentCardClicked : StoreAction
    data object OnContentCardDismissed : StoreAction
    data object CountdownBannerFinished : StoreAction
    data object Refresh : StoreAction
}
