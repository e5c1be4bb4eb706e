/*
 * Turns budget screen actions into analytics events sent through the injected AnalyticsTracker,
 * with each public method mapped to a fixed event name from the companion object. Most send a bare
 * event. Setting a budget sends a Braze event with amount and currency, the BNPL confirm adds an
 * origin_flow property, and IBAN activation attaches a TOP_UP origin page. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.ralvivel.consumer.budget

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.analytics.models.BrazeParams
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginPage
import javax.inject.Inject

class BudgetAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker,
) {
    /**
     * isBudgetFirst picks the event: true sends generic_budget_first and false sends
     * generic_budget_set, and both carry amount and currency as BrazeParams.
     */
    fun trackNewBudget(amount: Long, currency: String, isBudgetFirst: Boolean) {
        val event = if (isBudgetFirst) {
            EVENT_BUDGET_FIRST
        } else {
            EVENT_BUDGET_SET
        }
        tracker.fireBrazeEvent(event, BrazeParams(amount, currency))
    }

    fun trackWalkthroughSkip() = tracker.fireEvent(EVENT_WALKTHROUGH_SKIP)

    fun trackWalkthroughBack() = tracker.fireEvent(EVENT_WALKTHROUGH_BACK)

    fun trackWalkthroughNext() = tracker.fireEvent(EVENT_WALKTHROUGH_NEXT)

    fun trackWalkthroughDone() = tracker.fireEvent(EVENT_WALKTHROUGH_DONE)

    fun trackWalkthroughFaq() = tracker.fireEvent(EVENT_WALKTHROUGH_FAQ)

    fun trackZeroBudgetSelected() = tracker.fireEvent(EVENT_BUDGET_ZERO_SET)

    fun trackSetBudgetFromBnpl() {
        // The origin is fixed, so every call reports failed_installment_chip whoever calls it.
        tracker.fireEvent(EVENT_BNPL_BUDGET_SET_CONFIRM) {
            it.putString(PROP_ORIGIN_FLOW, "failed_installment_chip")
        }
    }

    // --- Personal IBAN on budget ---
    fun trackPersonalIbanActivate() =
        tracker.fireEventWithData(
            EVENT_PERSONAL_IBAN_ACTIVATE,
            EventParams(originPage = OriginPage.TOP_UP),
        )

    /**
     * Unlike activation, this event is sent with no origin page.
     */
    fun trackPersonalIbanConfirmation() =
        tracker.fireEvent(EVENT_PERSONAL_IBAN_CONFIRMATION)

    private companion object {
        const val EVENT_WALKTHROUGH_SKIP = "budget_walkthrough_skip"
        const val EVENT_WALKTHROUGH_BACK = "budget_walkthrough_back"
        const val EVENT_WALKTHROUGH_NEXT = "budget_walkthrough_next"
        const val EVENT_WALKTHROUGH_DONE = "budget_walkthrough_done"
        const val EVENT_WALKTHROUGH_FAQ = "budget_walkthrough_faq"
        const val EVENT_BUDGET_SET = "generic_budget_set"
        const val EVENT_BUDGET_ZERO_SET = "budget_0_set"
        const val EVENT_BUDGET_FIRST = "generic_budget_first"
        const val EVENT_BNPL_BUDGET_SET_CONFIRM = "bnpl_budget_set_confirm"
        const val EVENT_PERSONAL_IBAN_ACTIVATE = "personal_iban_activate"
        const val EVENT_PERSONAL_IBAN_CONFIRMATION = "personal_iban_activation_confirmation"
        const val PROP_ORIGIN_FLOW = "origin_flow"
    }
}
