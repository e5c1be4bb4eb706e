/*
 * Reports help-screen clicks through the injected tracker; each method fires one fixed event name
 * and passes no extra data.
 */
package com.ralvivel.consumer.faq

import com.ralvivel.customer.analytics.AnalyticsTracker
import javax.inject.Inject

class FaqAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {


    fun categoriesClicked(){
        tracker.fireEvent("help_categories")
    }

    fun contactUsClicked(){
        tracker.fireEvent("help_contact_us")
    }
}
