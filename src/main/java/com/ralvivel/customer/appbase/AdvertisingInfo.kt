/*
 * Reads the device advertising identifier from the Huawei ads identifier client on the IO
 * dispatcher, and yields null when the client reports none is available.
 */
package com.ralvivel.customer.appbase

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvertisingInfo(
    val context: Context,
) {

    suspend fun getAdvertisingId(): String? = withContext(Dispatchers.IO) {
        val applicationContext = context.applicationContext
        // Returns null without requesting identifier info when the client reports that no
        // identifier is available.
        if (AdvertisingIdClient.isAdvertisingIdAvailable(applicationContext)) {
            AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
        } else {
            null
        }
    }
}
