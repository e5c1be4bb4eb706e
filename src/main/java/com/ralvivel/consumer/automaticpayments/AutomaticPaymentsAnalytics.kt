/*
 * Fires one fixed analytics event through the injected tracker when the automatic payments info is
 * tapped.
 */
package com.ralvivel.consumer.automaticpayments

import com.ralvivel.customer.analytics.AnalyticsTracker

import javax.inject.Inject

class AutomaticPaymentsAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker,
) {

    fun trackInfoTapped() {
        tracker.fireEvent("automatic_payments_info_tapped")
    }
}
