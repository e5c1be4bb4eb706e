/*
 * Turns user interactions on the fringe benefits screens into analytics events sent through the
 * injected AnalyticsTracker, which is the only state the class holds. Each method fires exactly
 * one event and returns nothing, using one of three tracker calls: fireEventWithOrigin tags the
 * event with Origin.BENEFITS, fireEventWithData attaches an EventParams label, and fireEvent fills
 * in label, identifier and position keys inside a lambda. Several event names are shared by more
 * than one method, and only the label constant tells them apart. No method depends on another, and
 * they can be called in any order.
 */
package com.ralvivel.consumer.benefits.presentation.fringe

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.Origin

import javax.inject.Inject

class FringeAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {
    /**
     * These are the label values for the scroll, see-all and card-tap events. The same three
     * constants name the section for every event that carries a label, so changing one changes
     * what is reported for all of them.
     */
    companion object {
        private const val PHYSICAL_STORES_LABEL = "physical_stores"
        private const val ONLINE_BRANDS_LABEL = "online_brands"
        private const val GIFT_CARD_LABEL = "gift_cards"
    }

    fun suggestCompanyFromCge() {
        tracker.fireEventWithOrigin(
            event = "welfare_cge_view_suggestcompany",
            origin = Origin.BENEFITS
        )
    }

    fun trackInfoButtonClicked() {
        tracker.fireEventWithOrigin(
            event = "welfare_info_button",
            origin = Origin.BENEFITS
        )
    }

    fun suggestCompanyFromBottomSheet() {
        tracker.fireEventWithOrigin(
            event = "welfare_cge_bottom_sheet_suggestcompany",
            origin = Origin.BENEFITS
        )
    }

    fun suggestCompanyNotNow() {
        tracker.fireEventWithOrigin(
            event = "welfare_cge_bottom_sheet_notnow",
            origin = Origin.BENEFITS
        )
    }

    fun trackEditPreferredWallet() {
        tracker.fireEventWithOrigin(
            event = "fringe_section_edit_preferred_wallet",
            origin = Origin.BENEFITS
        )
    }

    /**
     * This uses the same event name as the other two featured-scroll methods. Only the label
     * separates the physical, online and gift card sections.
     */
    fun trackFeaturedScrollPhysicalStores() {
        tracker.fireEventWithData(
            event = "fringe_section_featured_scroll",
            data = EventParams(label = PHYSICAL_STORES_LABEL)
        )
    }

    fun trackFeaturedScrollOnlineStores() {
        tracker.fireEventWithData(
            event = "fringe_section_featured_scroll",
            data = EventParams(label = ONLINE_BRANDS_LABEL)
        )
    }

    fun trackFeaturedScrollGiftCardStores() {
        tracker.fireEventWithData(
            event = "fringe_section_featured_scroll",
            data = EventParams(label = GIFT_CARD_LABEL)
        )
    }

    fun trackSeeAllPhysicalStores() {
        tracker.fireEventWithData(
            event = "fringe_section_see_all",
            data = EventParams(label = PHYSICAL_STORES_LABEL)
        )
    }

    /**
     * This reports ONLINE_BRANDS_LABEL, so it sends the same label value as the online-store
     * scroll and tap methods.
     */
    fun trackSeeAllDigitalStores() {
        tracker.fireEventWithData(
            event = "fringe_section_see_all",
            data = EventParams(label = ONLINE_BRANDS_LABEL)
        )
    }

    fun trackSeeAllGiftCards() {
        tracker.fireEventWithData(
            event = "fringe_section_see_all",
            data = EventParams(label = GIFT_CARD_LABEL)
        )
    }

    /**
     * Sends the section label, the tapped store's identifier and its position under fixed keys.
     * Position is passed through unchanged, so whatever indexing the caller uses is what gets
     * recorded.
     */
    fun trackFeaturedCardTapPhysicalStore(storeId: String, position: Int) {
        tracker.fireEvent(event = "fringe_section_featured_card_tap") {
            it.putString("label", PHYSICAL_STORES_LABEL)
            it.putString("identifier", storeId)
            it.putInt("position", position)
        }
    }

    fun trackFeaturedCardTapOnlineStore(storeId: String, position: Int) {
        tracker.fireEvent(event = "fringe_section_featured_card_tap") {
            it.putString("label", ONLINE_BRANDS_LABEL)
            it.putString("identifier", storeId)
            it.putInt("position", position)
        }
    }

    fun trackFeaturedCardTapGiftCardStore(storeId: String, position: Int) {
        tracker.fireEvent(event = "fringe_section_featured_card_tap") {
            it.putString("label", GIFT_CARD_LABEL)
            it.putString("identifier", storeId)
            it.putInt("position", position)
        }
    }

    /**
     * This uses a different event name from the featured card taps. Only physical and online
     * variants of this event exist in this class.
     */
    fun trackSectionCardTapPhysicalStores(storeId: String, position: Int) {
        tracker.fireEvent(event = "fringe_section_card_tap") {
            it.putString("label", PHYSICAL_STORES_LABEL)
            it.putString("identifier", storeId)
            it.putInt("position", position)
        }
    }

    fun trackSectionCardTapOnlineStores(storeId: String, position: Int) {
        tracker.fireEvent(event = "fringe_section_card_tap") {
            it.putString("label", ONLINE_BRANDS_LABEL)
            it.putString("identifier", storeId)
            it.putInt("position", position)
        }
    }

    /**
     * Adds an origin key to the usual label, identifier and position. For example, isFromHome =
     * true records Origin.FEATURED_SECTION.value, and false records
     * Origin.PHYSICAL_STORES_SECTION.value.
     */
    fun trackPhysicalShopCardTap(shopId: String, position: Int, isFromHome: Boolean) {
        tracker.fireEvent(event = "fringe_section_store_card_tap") {
            it.putString("label", PHYSICAL_STORES_LABEL)
            it.putString("identifier", shopId)
            it.putInt("position", position)
            it.putString(
                "origin",
                if (isFromHome) Origin.FEATURED_SECTION.value else Origin.PHYSICAL_STORES_SECTION.value
            )
        }
    }
}
