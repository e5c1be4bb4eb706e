/*
 * Turns store-screen interactions into named analytics events sent through the injected tracker.
 * Some events carry string or boolean parameters, and two use an origin instead. Each method only
 * fires its event and keeps no state.
 */
package com.ralvivel.consumer.stores

import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.Origin
import javax.inject.Inject

class StoreAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {

    fun inviteButtonClicked() {
        tracker.fireEvent("invite_stores_shops_loading_view_tapped")
    }

    /**
     * The store identifier goes under the "identifier" key of the "store_tap" event.
     */
    fun trackStoreItemClicked(id: String) {
        tracker.fireEvent("store_tap") {
            it.putString("identifier", id)
        }
    }

    fun storeIconClicked() {
        tracker.fireEvent("Store Icon")
    }

    fun changeLocation() {
        tracker.fireEvent("change_location_search")
    }

    fun clearLocation() {
        tracker.fireEvent("clear_location_search")
    }

    fun trackStoreFilterChanged(type: StoreFilterType, enabled: Boolean) {
        // Used as an expression, `when` must cover every filter type, so adding a
        // `StoreFilterType` value won't compile until it is mapped to a chip name here.
        val chip = when (type) {
            StoreFilterType.CASHBACK -> "filter_cashback"
            StoreFilterType.MEAL_VOUCHERS -> "filter_mealvoucher"
            StoreFilterType.BENEFITS -> "filter_benefit"
            StoreFilterType.BNPL -> "filter_bnpl"
        }
        tracker.fireEvent("shop_filter") {
            it.putString("chip", chip)
            it.putBoolean("active", enabled)
        }
    }

    fun searchStores() {
        tracker.fireEvent("stores_search")
    }

    fun clickInvitationBanner(show: Boolean) {
        tracker.fireEvent("invitation_banner") {
            // `true` is sent as "Open" and `false` as "Dismiss" under the same event.
            it.putString("identifier", if (show) "Open" else "Dismiss")
        }
    }

    /**
     * Sends the "store_details" event with identifier "Store Icon"; `storeIconClicked` sends a
     * separate event named "Store Icon".
     */
    fun openShopDetails() {
        tracker.fireEvent("store_details") {
            it.putString("identifier", "Store Icon")
        }
    }

    fun trackHeaderContextMenuTitleClicked(isCollapsed: Boolean) {
        // A collapsed header reports the navigation-item event, and an expanded one reports the
        // header event.
        if (isCollapsed) {
            tracker.fireEvent("context_menu_stores_navigationitem")
        } else {
            tracker.fireEvent("context_menu_stores_header")
        }
    }

    fun storesContextMenuBalance() {
        tracker.fireEvent("context_menu_stores_balance")
    }

    fun storesContextMenuSavings() {
        tracker.fireEvent("context_menu_stores_savings")
    }

    fun storesContextMenuMealVouchers() {
        tracker.fireEvent("context_menu_stores_mealvouchers")
    }

    fun mealVouchersLearnMore() {
        // Shares its event name with `benefitsLearnMore`; only the origin tells the two apart.
        tracker.fireEventWithOrigin("welfare_cge_store_detail_learnmore", Origin.MEAL_VOUCHERS)
    }

    fun benefitsLearnMore() {
        tracker.fireEventWithOrigin("welfare_cge_store_detail_learnmore", Origin.BENEFITS)
    }

}
