/*
 * Sends extra cashback screen interactions to the injected analytics tracker, one fixed event name
 * per method, and keeps no state of its own.
 */
package com.ralvivel.consumer.extracashback

import com.ralvivel.customer.analytics.AnalyticsTracker

import javax.inject.Inject

class ExtraCashbackAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker
) {

    /**
     * Uses the same event name as trackIncreaseItemButtonPressed, so only the origin parameter
     * (general_page here, level_box there) tells the two buttons apart.
     */
    fun trackIncreasePageButtonPressed() {
        tracker.fireEvent("extra_cashback_increase") {
            it.putString("origin", "general_page")
        }
    }

    fun trackIncreaseItemButtonPressed() {
        tracker.fireEvent("extra_cashback_increase") {
            it.putString("origin", "level_box")
        }
    }

    fun trackInfoButtonPressed() {
        tracker.fireEvent("extra_cashback_info_button")
    }

    fun trackTermsAndConditionsButtonPressed() {
        tracker.fireEvent("extra_cashback_terms_conditions")
    }

    /**
     * The four walkthrough methods each fire their own event with no parameters, so skip, back,
     * next and done are counted separately.
     */
    fun trackWalkthroughSkip() {
        tracker.fireEvent("extra_cashback_walkthrough_skip")
    }

    fun trackWalkthroughBack() {
        tracker.fireEvent("extra_cashback_walkthrough_back")
    }

    fun trackWalkthroughNext() {
        tracker.fireEvent("extra_cashback_walkthrough_next")
    }

    fun trackWalkthroughDone() {
        tracker.fireEvent("extra_cashback_walkthrough_done")
    }
}
