/*
 * Forwards analytics calls to the HiAnalytics SDK: events with optional parameters that a caller
 * lambda writes into a Bundle, the user id, and user properties, which are stored as the SDK's
 * user profile values.
 */
package com.ralvivel.customer.analytics

import android.content.Context
import android.os.Bundle
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsTools
import timber.log.Timber

class PlatformAnalyticsImpl(context: Context) : PlatformAnalytics {

    private val hiAnalytics = HiAnalytics.getInstance(context)

    init {
        // Turns on the SDK's own logging once, when this instance is created.
        HiAnalyticsTools.enableLog()
    }

    override fun sendEvent(event: String, params: ((Bundle) -> Unit)?) {
        // A null params lambda leaves the Bundle empty, so the event is still sent, just without
        // parameters.
        val eventParams = Bundle().apply { params?.invoke(this) }

        Timber.d("HiAnalytics Event > $event, with params $eventParams")

        hiAnalytics.onEvent(event, Bundle().apply { params?.invoke(this) })
    }

    override fun setUserId(userId: String) {
        hiAnalytics.setUserId(userId)
    }

    override fun setUserProperty(name: String, value: String) {
        hiAnalytics.setUserProfile(name, value)
    }
}
