/*
 * Sends accounts analytics events through the injected AnalyticsTracker. Each method passes a
 * fixed event name and an EventParams built from its arguments.
 */
package com.ralvivel.consumer.accounts.analytics

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.TargetFlow
import com.ralvivel.shared.core.api.models.TargetPage

import javax.inject.Inject

class AccountsAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker
) {
    /**
     * targetPage defaults to null, so a caller that knows only the flow sends the event with no
     * page set.
     */
    fun trackAccountsCard(targetFlow: TargetFlow, targetPage: TargetPage? = null) {
        tracker.fireEventWithData(
            "accounts_card",
            EventParams(
                targetPage = targetPage,
                targetFlow = targetFlow,
            )
        )
    }

    // --- Set Budget ---

    fun trackSetBudgetTap(componentLabel: ComponentLabel? = null) {
        // originPage is always ACCOUNTS and hasBudget is always false. Only the label varies, and
        // a null label sends a null componentLabel.
        tracker.fireEventWithData(
            "set_budget_tap",
            EventParams(
                originPage = OriginPage.ACCOUNTS,
                componentLabel = componentLabel?.value,
                hasBudget = false,
            )
        )
    }

}
