/*
 * Turns loyalty UI events into calls on the injected AnalyticsTracker, with one fixed event name
 * per method. Events go out in four shapes: a bare name, a name with an Origin, a name with
 * EventParams carrying an origin page, flow or component label, or a name whose lambda writes
 * values such as shop_id into a bundle. The class keeps no state, so its methods can be called in
 * any order.
 */
package com.ralvivel.shared.loyalty.impl

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.Origin
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics

import javax.inject.Inject

/**
 * Built by the injector, with the tracker as its only dependency.
 */
class LoyaltyAnalyticsImpl @Inject constructor(
    private val tracker: AnalyticsTracker,
) : LoyaltyAnalytics {

    /**
     * Passes the Origin to fireEventWithOrigin so that the origin travels with the event.
     */
    override fun discoverLoyaltyClicked(origin: Origin) {
        tracker.fireEventWithOrigin(
            event = "loyalty_discover_loyalty",
            origin = origin,
        )
    }

    override fun howItWorksClicked() {
        tracker.fireEvent(
            event = "loyalty_how_it_works",
        )
    }

    override fun loyaltyStart(origin: Origin) {
        tracker.fireEventWithOrigin(
            event = "loyalty_start",
            origin = origin,
        )
    }

    override fun bottomSheetUnderstoodClicked() {
        tracker.fireEvent(
            event = "loyalty_how_to_bottomsheet_understood",
        )
    }

    override fun moreInfoClicked() {
        tracker.fireEvent(
            event = "loyalty_more_information",
        )
    }

    /**
     * Sends the label on when checked is true and off otherwise, along with the shop id and
     * whether the toggle was automatic.
     */
    override fun paymentToggleClicked(checked: Boolean, shopId: String, automatic: Boolean) {
        tracker.fireEvent(
            event = "loyalty_payment_toggle"
        ) {
            it.putString("label", if (checked) "on" else "off")
            it.putString("shop_id", shopId)
            it.putBoolean("automatic", automatic)
        }
    }

    override fun progressBarClicked(originPage: OriginPage) {
        tracker.fireEventWithData(
            event = "loyalty_progress_bar_tap",
            data = EventParams(
                originPage = originPage
            )
        )
    }

    override fun progressBarBsDismissed() {
        tracker.fireEvent(
            event = "loyalty_progress_bar_bottomsheet_dismiss",
        )
    }

    override fun pointsNotRedeemableInfoClicked() {
        tracker.fireEvent(
            event = "loyalty_points_not_redeemable_info",
        )
    }

    override fun pointsNotRedeemableDismissed() {
        tracker.fireEvent(
            event = "loyalty_points_not_redeemable_dismiss",
        )
    }

    /**
     * Sends the component label as its raw value string rather than as the wrapper type.
     */
    override fun extraBonusCtaClicked(originPage: OriginPage, componentLabel: ComponentLabel) {
        tracker.fireEventWithData(
            event = "loyalty_extra_cta",
            data = EventParams(
                originPage = originPage,
                componentLabel = componentLabel.value,
            )
        )
    }

    override fun extraBonusBannerClicked() {
        tracker.fireEvent(
            event = "loyalty_extra_budget_bonus",
        )
    }

    override fun loyaltyEntryChipClicked(originPage: OriginPage) {
        tracker.fireEventWithData(
            event = "loyalty_entry_chip",
            data = EventParams(
                originPage = originPage,
            )
        )
    }

    /**
     * Both how-to events fix the origin page to LOYALTY instead of taking it from the caller.
     */
    override fun loyaltyHowToEarnPoints() {
        tracker.fireEventWithData(
            event = "loyalty_how_to_earn_points",
            data = EventParams(
                originPage = OriginPage.LOYALTY,
            ),
        )
    }

    override fun loyaltyHowToUsePoints() {
        tracker.fireEventWithData(
            event = "loyalty_how_to_use_points",
            data = EventParams(
                originPage = OriginPage.LOYALTY,
            )
        )
    }

    override fun progressTabTapped(originPage: OriginPage) {
        tracker.fireEventWithData(
            event = "loyalty_progress_bar_tap",
            data = EventParams(
                originPage = OriginPage.LOYALTY,
            )
        )
    }

    /**
     * Uses the same event name as bottomSheetUnderstoodClicked but adds the origin flow, so the
     * two can be told apart by that parameter.
     */
    override fun trackUnderstoodOnTutorial(originFlow: OriginFlow) {
        tracker.fireEventWithData(
            event = "loyalty_how_to_bottomsheet_understood",
            data = EventParams(
                originFlow = originFlow
            )
        )
    }

    /**
     * The use and cancel events each send only the shop id, under the key shop_id.
     */
    override fun trackUsePintsButtonClicked(shopId: String) {
        tracker.fireEvent("loyalty_payment_use_points") { bundle ->
            bundle.putString("shop_id", shopId)
        }
    }

    override fun trackUsePintsButtonCancelClicked(shopId: String) {
        tracker.fireEvent("loyalty_payment_use_points_cancel") { bundle ->
            bundle.putString("shop_id", shopId)
        }
    }

}
