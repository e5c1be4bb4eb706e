package com.ralvivel.customer.underage

import com.ralvivel.customer.analytics.AnalyticsTracker
import javax.inject.Inject

/**
 * Maps each guardian action to a fixed tracker event name. Events with an origin record where the
 * action started.
 */
class UnderageAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {
    fun acceptTermsConditions(origin: String) {
        tracker.fireEvent("underage_guardian_accept_tc"){
            putString("origin", origin)
        }
    }

    fun setRecurringPayment(origin: String) {
        tracker.fireEvent("underage_guardian_set_recurring"){
            putString("origin", origin)
        }
    }

    fun skipRecurringPayment() {
        tracker.fireEvent("underage_guardian_skip_recurring")
    }

    fun quickTourEsc() {
        tracker.fireEvent("underage_guardian_tooltip_esc")
    }

    fun quickTourDone() {
        tracker.fireEvent("underage_guardian_tooltip_done")
    }

    fun quickTourBack() {
        tracker.fireEvent("underage_guardian_tooltip_back")
    }

    fun sendReminder() {
        tracker.fireEvent("underage_send_reminder")
    }

    fun editGuardian() {
        tracker.fireEvent("underage_edit_guardian")
    }

    fun requestMoneyToFriend() {
        tracker.fireEvent("teen_request")
    }

    /**
     * Origin values for acceptTermsConditions and setRecurringPayment. The tracker receives them
     * unchanged under the "origin" key.
     */
    companion object {
        const val CONTACTS = "contacts"
        const val BOTTOM_SHEET = "bottom_sheet"
        const val LEARN_MORE_PAGE = "learn_more_page"
        const val PROFILE_BOX = "profile_box"
    }
}
