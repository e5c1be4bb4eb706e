/*
 * Sends set-budget analytics events through the injected tracker: confirmation, the alert
 * appearing, the user's answer to it, and dismissal.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget

import com.ralvivel.customer.analytics.AnalyticsTracker
import javax.inject.Inject

class SetBudgetFirstAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker,
) {

    /**
     * Origin and Identifier map enum cases to the fixed strings sent as event values.
     */
    enum class Origin(
        val analyticsValue: String,
    ) {
        ACTIVATION_BOTTOMSHEET("activation_bottomsheet"),
    }

    enum class Identifier(
        val identifier: String,
    ) {
        CANCEL("cancel"),
        CONFIRM("confirm")
    }

    fun trackSetBudgetConfirm(origin: Origin) {
        tracker.fireEventWithOrigin("set_budget_confirm", origin.analyticsValue)
    }

    fun trackSetAlertAppears(origin: Origin) {
        tracker.fireEventWithOrigin("set_budget_alert_appears", origin.analyticsValue)
    }

    /**
     * Records whether the alert was cancelled or confirmed, under the identifier parameter.
     */
    fun trackActionOnAlert(identifier: Identifier) {
        tracker.fireEvent("set_budget_alert_response") { it.putString("identifier", identifier.identifier) }
    }

    fun trackBottomSheetDismiss() {
        tracker.fireEvent("set_budget_dismiss")
    }
}
