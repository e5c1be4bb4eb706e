/*
 * Exposes OS and hardware details that are read from android.os.Build on every access rather than
 * cached.
 */
package com.ralvivel.shared.core.impl.device

import android.os.Build
import com.ralvivel.shared.core.api.device.DeviceInfoProvider

class DeviceInfoProviderImpl : DeviceInfoProvider {
    override val osVersion: String get() = Build.VERSION.RELEASE
    override val sdkInt: Int get() = Build.VERSION.SDK_INT
    override val manufacturer: String get() {
        val model = model
        // The prefix check ignores case, so maker "abc" with model "ABC 5" returns "ABC 5", while
        // model "Z1" returns "abc Z1".
        return if (model.startsWith(Build.MANUFACTURER, true))
            model
        else
            "${Build.MANUFACTURER} $model"
    }
    override val model: String get() = Build.MODEL
}
