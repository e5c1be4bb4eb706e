/*
 * Wraps AnalyticsTracker with one method per profile screen event. Some methods send only an event
 * name, some add one string through the lambda, and the rest send structured EventParams through
 * fireEventWithData.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.EventType
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.TargetPage
import javax.inject.Inject

class ProfileAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker,
) {

    fun trackOpenSettings() {
        tracker.fireEvent(
            "context_menu_profile_settings"
        )
    }

    /**
     * The id is sent under the key identifier; trackProfileBoxTapped uses the same key for a
     * different event.
     */
    fun trackProfileNotification(id: String) {
        tracker.fireEvent(
            "profile_notification_action",
        ) { it.putString("identifier", id) }
    }

    fun trackProfileBoxTapped(id: String) {
        tracker.fireEvent(
            "profile_box_tapped"
        ) { it.putString("identifier", id) }
    }

    fun trackTransactionTapped() {
        tracker.fireEvent(
            "transaction_detail",
        ) { it.putString("type", "payment") }
    }

    fun trackMenuHelpCenter() {
        tracker.fireEvent(
            "context_menu_profile_helpcenter"
        )
    }

    /**
     * The search and download events both set only the origin page, which is PROFILE.
     */
    fun trackExportTransactionsSearchClicked() {
        tracker.fireEventWithData(
            event = "transaction_list_search_transactions",
            data = EventParams(originPage = OriginPage.PROFILE),
        )
    }

    fun trackExportTransactionDownloadClicked() {
        tracker.fireEventWithData(
            event = "transaction_list_download",
            data = EventParams(originPage = OriginPage.PROFILE),
        )
    }

    /**
     * This method and trackFlexbenSuggestionCard send the same event name and differ only in
     * target page: FLEXBEN_SECTION here, FLEXBEN_CGE there.
     */
    fun trackFlexbenCard() {
        tracker.fireEventWithData(
            event = "welfare_card",
            data = EventParams(
                originFlow = OriginFlow.FLEXBEN_SECTION,
                eventType = EventType.TAP,
                targetPage = TargetPage.FLEXBEN_SECTION
            ),
        )
    }

    fun trackFlexbenSuggestionCard() {
        tracker.fireEventWithData(
            event = "welfare_card",
            data = EventParams(
                originFlow = OriginFlow.FLEXBEN_SECTION,
                eventType = EventType.TAP,
                targetPage = TargetPage.FLEXBEN_CGE
            ),
        )
    }

    /**
     * The caller's type string goes into responseType, and the origin flow is the transaction list
     * rather than the flexben section.
     */
    fun trackFlexbenActivity(type: String) {
        tracker.fireEventWithData(
            event = "flexben_activities",
            data = EventParams(
                originFlow = OriginFlow.TRANSACTION_LIST,
                eventType = EventType.TAP,
                responseType = type
            ),
        )
    }

}
