/*
 * Wraps the analytics tracker with three service events: a tap that carries the service id, and
 * adding or removing a preferred service, which send no parameters.
 */
package com.ralvivel.consumer.services

import com.ralvivel.customer.analytics.AnalyticsTracker
import javax.inject.Inject

class ServicesAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker
) {

    fun serviceTapped(serviceId: String) {
        tracker.fireEvent("service_tapped") {
            it.putString("id", serviceId)
        }
    }

    fun servicePreferredRemove() {
        tracker.fireEvent("service_remove_preferred")
    }

    fun servicePreferredAdd() {
        tracker.fireEvent("service_add_preferred")
    }
}
