/*
 * Collects device and app identity into one SupportDeviceData instance. The OS version, model and
 * producer come from the running device, while the app version and release are constants. These
 * constants are also hard-coded in Device's user agent, so both must change together.
 */
package com.ralvivel.customer.appdata

import android.os.Build
import com.ralvivel.consumer.models.SupportDeviceData

object DeviceData {

    const val OS_NAME = "Android"
    val MODEL_CODE = "${android.os.Build.MODEL} (${android.os.Build.DEVICE})"
    val PRODUCER = android.os.Build.MANUFACTURER
    val OS_VERSION: String = Build.VERSION.RELEASE
    const val APP_VERSION = "4.26.0"
    const val APP_RELEASE = "9524"

    val default = SupportDeviceData(
        OS_NAME,
        OS_VERSION,
        MODEL_CODE,
        PRODUCER,
        APP_VERSION,
        APP_RELEASE
    )
}
