/*
 * Forwards error-priority log entries to the AGConnect crash service, and only when the
 * constructor flag allows it. For an ApiError, custom keys for the HTTP code, cid and wlt info are
 * set before the message is logged and the throwable recorded, so they are attached to that
 * report.
 */
package com.ralvivel.commons

import android.util.Log
import com.huawei.agconnect.crash.AGConnectCrash
import com.ralvivel.customer.appbase.RalvivelTimberTree
import com.ralvivel.shared.core.ui.errors.ApiError

class CrashReportingTree(private val canUseCrashlytics: Boolean) :
    RalvivelTimberTree() {
    override fun onRalvivelLog(
        reportMsg: String,
        priority: Int,
        tag: String?,
        t: Throwable?
    ) {
        // Fetched on every call, even when the entry is then skipped.
        val crashlytics = AGConnectCrash.getInstance()
        if (canUseCrashlytics && priority == Log.ERROR) {
            when (t) {
                is ApiError -> {
                    // An httpCode of 404 is stored as "http404"; the code values below get a
                    // "wall" prefix in the same way.
                    crashlytics.setCustomKey("httpCode", "http${t.httpCode}")
                    t.cid?.let {
                        crashlytics.setCustomKey("cid", it)
                    }
                    t.wltInfo?.let {
                        crashlytics.setCustomKey("wallyCode", "wall${t.wltInfo?.code}")
                        crashlytics.setCustomKey("wlt", t.wltInfo?.wlt ?: "")
                    }
                }
            }
            crashlytics.log(reportMsg)
            t?.let { crashlytics.recordException(it) }
        }
    }
}
