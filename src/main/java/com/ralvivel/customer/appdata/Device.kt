/*
 * Provides a user agent combining fixed app version and build numbers with the device's Android
 * release.
 */
package com.ralvivel.customer.appdata

import android.os.Build
import com.ralvivel.consumer.network.DeviceInfo

class Device : DeviceInfo {

    override val userAgent: String
        get() {
            val androidVersion = "android ${Build.VERSION.RELEASE}"
            return "Ralvivel/4.26.0 (com.ralvivel.customer; build:9524; $androidVersion)"
        }
}
