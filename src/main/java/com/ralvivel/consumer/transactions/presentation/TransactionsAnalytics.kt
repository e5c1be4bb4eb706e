/*
 * Turns user actions on the transaction screens into analytics events sent through the injected
 * AnalyticsTracker. Bare events use fireEvent, and events with a payload use fireEventWithData
 * with an EventParams. Each method sends a fixed event name. The class keeps no state, so its
 * methods can be called in any order. Only the filter methods look at their input before sending:
 * a null direction is skipped, categories fan out into one event each, and a date range is trimmed
 * before it is reported.
 */
package com.ralvivel.consumer.transactions.presentation

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.EventType
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.TargetPage

import java.time.LocalDate

import javax.inject.Inject

class TransactionsAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker,
) {
    /**
     * Uses the builder-lambda form of fireEvent and adds a fixed "type" of "payment" to the event
     * rather than building an EventParams.
     */
    fun trackTransactionTapped() {
        tracker.fireEvent("transaction_detail") {
            it.putString("type", "payment")
        }
    }

    /**
     * Only the wrapped value of componentLabel is sent, while originPage goes in as the typed
     * value.
     */
    fun trackInvestCapitalGainsInfo(originPage: OriginPage, componentLabel: ComponentLabel) {
        tracker.fireEventWithData(
            event = "invest_capital_gains_info",
            data = EventParams(
                originPage = originPage,
                componentLabel = componentLabel.value,
            ),
        )
    }

    fun trackInvestMultipleTransactionsFromProfile() {
        tracker.fireEventWithData(
            event = "invest_multiple_transactions_see_all",
            data = EventParams(originPage = OriginPage.PROFILE),
        )
    }

    fun trackSendWhatsAppReminder() {
        tracker.fireEvent(event = "invite_new_user_whatsapp_reminder")
    }

    fun trackSendTelegramReminder() {
        tracker.fireEvent(event = "invite_new_user_telegram_reminder")
    }

    fun trackSendMoreReminder() {
        tracker.fireEvent(event = "invite_new_user_more_options_reminder")
    }

    fun trackerExportTransactionExportListClicked() {
        tracker.fireEventWithData(
            event = "transaction_list_export",
            data = EventParams(originPage = OriginPage.TRANSACTION_LIST),
        )
    }

    /**
     * The origin page is fixed to EXPORT_REPORT here, while the list-level export event above
     * reports TRANSACTION_LIST.
     */
    fun trackerExportTransactionExportButtonClicked(componentLabel: ComponentLabel) {
        tracker.fireEventWithData(
            event = "transaction_list_export_confirm",
            data = EventParams(
                originPage = OriginPage.EXPORT_REPORT,
                componentLabel = componentLabel.value,
            ),
        )
    }

    fun trackFlexbenGoToBenefit() {
        tracker.fireEventWithData(
            event = "welfare_card",
            data = EventParams(
                eventType = EventType.TAP,
                originFlow = OriginFlow.TRANSACTION_LIST,
                targetPage = TargetPage.FRINGE_SECTION,
            ),
        )
    }

    fun trackReimbursementViewDocumentsFromProfile() {
        tracker.fireEventWithData(
            event = "flexben_reimbursement_view_documents",
            data = EventParams(
                eventType = EventType.TAP,
                originPage = OriginPage.TRANSACTION_LIST,
            ),
        )
    }

    /**
     * A null direction sends no event at all. A non-null one sends a single event with filters set
     * to 1.
     */
    fun trackDirectionFiltersApplied(selectedDirection: ComponentName?) {
        selectedDirection?.let {
            tracker.fireEventWithData(
                event = "transaction_list_filters_type",
                data = EventParams(
                    filters = 1,
                    componentName = selectedDirection,
                ),
            )
        }
    }

    /**
     * Sends one event per selected category, each with filters set to 1. An empty list sends
     * nothing, three categories send three events, and duplicates are sent again.
     */
    fun trackCategoryFiltersApplied(selectedCategories: List<ComponentName>) {
        selectedCategories.forEach {
            tracker.fireEventWithData(
                event = "transaction_list_filters_category",
                data = EventParams(
                    filters = 1,
                    componentName = it,
                ),
            )
        }
    }

    /**
     * Both ends must be present, or nothing is tracked. Anything from 'T' on is dropped, so a
     * date-time string keeps only its date part. A date part that is not in ISO year-month-day
     * form makes LocalDate.parse throw.
     */
    fun trackDateRangeFilterApplied(startDate: String?, endDate: String?) {
        if (startDate == null || endDate == null) return
        val formattedStartDate = LocalDate.parse(startDate.substringBefore('T'))
        val formattedEndDate = LocalDate.parse(endDate.substringBefore('T'))
        val currentDate = LocalDate.now()
        // An end date later than today's device date is replaced by today, so the label never
        // reports a future end. The start date is not clamped.
        val effectiveEndDate = if (formattedEndDate.isAfter(currentDate)) {
            currentDate
        } else {
            formattedEndDate
        }

        // The label holds both ISO dates joined by a comma with no space, start first.
        tracker.fireEventWithData(
            event = "transaction_list_filters_date_range",
            data = EventParams(
                componentLabel = "$formattedStartDate,$effectiveEndDate",
            ),
        )
    }

    /**
     * Unlike the other filter events, the caller chooses the origin page, so the same event can
     * come from different screens.
     */
    fun trackFiltersClear(originPage: OriginPage) {
        tracker.fireEventWithData(
            event = "transaction_list_filters_clear",
            data = EventParams(originPage = originPage),
        )
    }

    fun trackFiltersOpen() {
        tracker.fireEventWithData(
            event = "transaction_list_filters",
            data = EventParams(originPage = OriginPage.TRANSACTION_LIST),
        )
    }

    fun trackFiltersApply() {
        tracker.fireEvent(event = "transaction_list_filters_apply")
    }

    fun trackFiltersDismiss() {
        tracker.fireEvent(event = "transaction_list_filters_dismiss")
    }
}
