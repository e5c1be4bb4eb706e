// Stand-in for HUAWEI Analytics (com.huawei.hms:hianalytics), which no registry serves. There is no
// analytics service here: events and user data are dropped.
package com.huawei.hms.analytics

import android.content.Context
import android.os.Bundle

object HiAnalytics {
    private val instance = HiAnalyticsInstance()

    @JvmStatic
    fun getInstance(context: Context): HiAnalyticsInstance = instance
}

class HiAnalyticsInstance internal constructor() {

    fun onEvent(eventId: String, params: Bundle) {}

    fun setUserId(userId: String) {}

    fun setUserProfile(name: String, value: String) {}
}

object HiAnalyticsTools {
    @JvmStatic
    fun enableLog() {}
}
