// Stand-in for the HMS advertising identifier (com.huawei.hms:ads-identifier), which no registry
// serves. There is no ads service here, so no identifier is ever available.
package com.huawei.hms.ads.identifier

import android.content.Context
import java.io.IOException

object AdvertisingIdClient {

    class Info(val id: String)

    @JvmStatic
    fun isAdvertisingIdAvailable(context: Context): Boolean = false

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info =
        throw IOException("No advertising identifier service on this device")
}
