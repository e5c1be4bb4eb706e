/*
 * Turns home-screen interactions into analytics events sent through the injected tracker. Each
 * method fires one event under a fixed name and holds no state, so calls can come in any order.
 * Some send the name alone. Others attach an EventParams that carries only the fields they set.
 * One adds a single string through a lambda.
 */
package com.ralvivel.consumer.home.analytics

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.TargetFlow

import javax.inject.Inject

class HomeAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker
) {
    fun trackTransactionsSeeAll() {
        tracker.fireEvent("transactions_see_all")
    }

    /**
     * Builds EventParams by position, so the values must stay in the constructor's parameter
     * order. Reordering that constructor would silently move OriginPage.HOME, the label and the
     * trailing false into other fields. A null componentLabel sends a null label.
     */
    fun trackSetBudgetTap(componentLabel: ComponentLabel? = null) {
        tracker.fireEventWithData(
            "set_budget_tap",
            EventParams(
                null, null, null, null, null, null,
                OriginPage.HOME, null, null, null, null, null,
                componentLabel?.value, null, null, null, null,
                false,
            )
        )
    }

    fun trackInvitationBanner() {
        tracker.fireEventWithData(
            "invitation_banner",
            EventParams(componentLabel = ComponentLabel.OPEN.value)
        )
    }

    fun trackHomeCardTapped(targetFlow: TargetFlow) {
        tracker.fireEventWithData(
            "home_card_tapped",
            EventParams(targetFlow = targetFlow)
        )
    }

    /**
     * componentValue is sent as null unless the caller passes one.
     */
    fun trackHomeCardChip(targetFlow: TargetFlow, componentLabel: ComponentLabel, componentValue: Int? = null) {
        tracker.fireEventWithData(
            "home_card_chip",
            EventParams(
                componentLabel = componentLabel.value,
                targetFlow = targetFlow,
                componentValue = componentValue,
            )
        )
    }

    fun trackHomeCardViewed(targetFlow: TargetFlow) {
        tracker.fireEventWithData(
            "home_card_viewed",
            EventParams(targetFlow = targetFlow)
        )
    }

    fun trackHomeCarouselSwipeLeft(originFlow: OriginFlow, targetFlow: TargetFlow) {
        tracker.fireEventWithData(
            "home_carousel_swipe_left",
            EventParams(
                originFlow = originFlow,
                targetFlow = targetFlow,
            )
        )
    }

    /**
     * Matches the left-swipe method except for the event name.
     */
    fun trackHomeCarouselSwipeRight(originFlow: OriginFlow, targetFlow: TargetFlow) {
        tracker.fireEventWithData(
            "home_carousel_swipe_right",
            EventParams(
                originFlow = originFlow,
                targetFlow = targetFlow,
            )
        )
    }

    fun trackSettingsEntryTap() {
        tracker.fireEvent("settings_entry_tap")
    }

    fun trackProfileNotification(id: String) {
        // The id is sent under the key "identifier".
        tracker.fireEvent("profile_notification_action") {
            it.putString("identifier", id)
        }
    }

    fun trackSatistagBottomSheetAppears() {
        tracker.fireEvent("satistag_bottom_sheet_appears")
    }

    /**
     * Unlike the other methods, this takes the label as a raw string rather than a ComponentLabel
     * value.
     */
    fun trackSatistagBottomSheetResponse(action: String) {
        tracker.fireEventWithData(
            "satistag_bottom_sheet_response",
            EventParams(componentLabel = action)
        )
    }
}
