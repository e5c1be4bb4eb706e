// Stand-in for the HMS push receiving service (com.huawei.hms:push), which no registry serves. No
// push service runs here, so no token or message ever reaches it.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}
}
