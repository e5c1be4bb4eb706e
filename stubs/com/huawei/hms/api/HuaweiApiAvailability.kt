// Stand-in for the HMS Core availability check (com.huawei.hms base), which no registry serves.
// HMS Core is never installed here, so it always answers SERVICE_MISSING.
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {

    fun isHuaweiMobileServicesAvailable(context: Context): Int = ConnectionResult.SERVICE_MISSING

    companion object {
        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
