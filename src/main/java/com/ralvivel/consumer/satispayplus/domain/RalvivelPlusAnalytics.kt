/*
 * Forwards analytics events to the injected AnalyticsTracker, passing the event name and optional
 * Bundle-filling callback unchanged.
 */
package com.ralvivel.consumer.satispayplus.domain

import android.os.Bundle
import com.ralvivel.customer.analytics.AnalyticsTracker
import javax.inject.Inject

data class RalvivelPlusAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker
) {
    fun sendEvent(
        evenName: String,
        params: ((Bundle) -> Unit)? = null
    ) {
        tracker.fireEvent(evenName, params)
    }
}
