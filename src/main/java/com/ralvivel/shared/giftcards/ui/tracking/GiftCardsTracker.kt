/*
 * Turns gift card screen actions into analytics events. Each public method of GiftCardsTracker
 * sends one fixed event name to the injected AnalyticsTracker. Parameters are either built as an
 * EventParams object or written through a callback that receives the event's parameter bag. The
 * class keeps no state of its own, so its methods need no call order. The two Amazon methods take
 * their event names from the private constants here, and every other method uses an inline
 * literal.
 */
package com.ralvivel.shared.giftcards.ui.tracking

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginFlow
import javax.inject.Inject

/**
 * Private, so only this file can use it. The public constants below are visible outside the file.
 */
private const val AMZN_ALL_PURCHASES = "amazon_purchases"

private const val AMZN_CHECK_BALANCE = "amazon_check_balance"

const val CAROSELLO_BUY_AGAIN = "carosello_buy_again"

const val CAROSELLO_FEATURED = "carosello_featured"

const val CAROSELLO_SCROLL = "carosello_scroll"

const val CATEGORY_TAP = "category_tap"

const val CTA_TAP = "cta_tap"

const val HISTORY_TAP = "history_tap"

const val SEARCH_BAR_TAP = "search_bar_tap"

class GiftCardsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * Values are sent under the "origin" key. GIFT_CARD_DETAIL is written by three methods: the
     * receipt, copy PIN and copy serial number events.
     */
    enum class Origin(val analyticsValue: String) {
        GIFT_CARD_DETAIL("gift_card_detail")
    }

    fun trackAmazonAllPurchases() {
        analyticsTracker.fireEvent(AMZN_ALL_PURCHASES)
    }

    fun trackAmazonCheckBalance(originFlow: OriginFlow) {
        // Uses the EventParams object form rather than a callback, so the key under which
        // originFlow is sent is decided by EventParams. trackGiftCardSelected instead writes
        // originFlow.value under "origin_flow" itself.
        analyticsTracker.fireEventWithData(
            AMZN_CHECK_BALANCE,
            EventParams(
                originFlow = originFlow
            ),
        )
    }

    fun trackGiftCardSelected(originFlow: OriginFlow, componentName: String) {
        analyticsTracker.fireEvent("gift_cards_selected") { eventParams ->
            eventParams.putString("origin_flow", originFlow.value)
            eventParams.putString("component_name", componentName)
        }
    }

    fun trackGiftCardInteraction(
        componentType: String? = null,
        componentName: String? = null,
        componentLabel: String? = null,
    ) {
        // Each null argument is left out. With all three null the event carries no component keys.
        // For example, componentType = "chip" with the rest null sends only component_type.
        analyticsTracker.fireEvent("gift_cards_home_page_interaction") { eventParams ->
            componentType?.let { type ->
                eventParams.putString("component_type", type)
            }
            componentName?.let { name ->
                eventParams.putString("component_name", name)
            }
            componentLabel?.let { label ->
                eventParams.putString("component_label", label)
            }
        }
    }

    fun searchBarClicked(eventOutcomeDetail: String) {
        analyticsTracker.fireEvent(
            "gift_cards_search_bar"
        ) {
            it.putString("event_outcome_detail", eventOutcomeDetail)
        }
    }

    fun categoryChipClicked(componentName: String?, componentValue: Int) {
        analyticsTracker.fireEvent(
            "gift_cards_category_chip_tap"
        ) {
            // componentName is passed as is, null included, unlike trackGiftCardInteraction, which
            // skips null values.
            it.putString("component_name", componentName)
            it.putInt("component_value", componentValue)
        }
    }

    fun infoButtonClicked(label: String) {
        analyticsTracker.fireEvent(
            "gift_cards_payment_info_button_tap"
        ) {
            it.putString("label", label)
        }
    }

    fun receiptClickedFromDetail(label: String) {
        analyticsTracker.fireEvent(
            "gift_cards_receipt"
        ) {
            it.putString("origin", Origin.GIFT_CARD_DETAIL.analyticsValue)
            it.putString("label", label)
        }
    }

    fun clickedOnRedeemedButton(label: String, redeemed: Boolean) {
        analyticsTracker.fireEvent(
            "gift_cards_mark_redeemed_tap"
        ) {
            // The redeemed flag goes as a boolean, and no origin key is added, unlike the receipt
            // and copy events.
            it.putBoolean("redeemed", redeemed)
            it.putString("label", label)
        }
    }

    fun clickedOnCopyPinButton(label: String) {
        analyticsTracker.fireEvent(
            "gift_cards_copy_pin_tap"
        ) {
            it.putString("origin", Origin.GIFT_CARD_DETAIL.analyticsValue)
            it.putString("label", label)
        }
    }

    fun clickedOnCopySerialNumberButton(label: String) {
        analyticsTracker.fireEvent(
            "gift_cards_copy_serial_number"
        ) {
            it.putString("origin", Origin.GIFT_CARD_DETAIL.analyticsValue)
            it.putString("label", label)
        }
    }

    fun clickedRedeemNow(label: String) {
        // Only the label is sent here and in clickedHowToRedeem; neither adds an origin key.
        analyticsTracker.fireEvent("gift_cards_redeem_now") {
            it.putString("label", label)
        }
    }

    fun clickedHowToRedeem(label: String) {
        analyticsTracker.fireEvent("gift_cards_how_to_redeem") {
            it.putString("label", label)
        }
    }
}
