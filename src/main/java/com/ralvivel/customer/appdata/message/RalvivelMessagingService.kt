/*
 * Receives Huawei push events. A new token is registered with Braze and with AppsFlyer for
 * uninstall tracking. An incoming data message goes first to Braze's handler: when Braze reports a
 * content card, content-card observers are notified and handling stops. Other messages are logged
 * and passed to the injected PushManager unless they carry the AppsFlyer uninstall-tracking key.
 */
package com.ralvivel.customer.appdata.message

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.push.BrazeHuaweiPushHandler
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.ralvivel.consumer.contentcard.ContentCardNotifier
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.PushManager
import com.ralvivel.customer.utils.toJson
import javax.inject.Inject
import timber.log.Timber

class RalvivelMessagingService : HmsMessageService() {

    @Inject
    lateinit var pushManager: PushManager

    override fun onCreate() {
        super.onCreate()
        (applicationContext as App).appComponent.inject(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Braze.getInstance(this as Context).registeredPushToken = token
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token) // AppsFlyer uninstall tracking uses the push token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val remoteData = message.dataOfMap

        // Braze decides from the data map alone whether this push belongs to it as a content card.
        val isContentCard = BrazeHuaweiPushHandler.handleHmsRemoteMessageData(this, remoteData)

        if (isContentCard) {
            ContentCardNotifier.notifyAllObservers()
            return
        }

        // Uninstall-tracking pushes are ignored here, so they never reach PushManager.
        if (!remoteData.containsKey("af-uinstall-tracking")) {
            val notification = message.notification
            val notificationJson = notification?.toJson()
            Timber.d("firebase push notification: $notificationJson | data: $remoteData")
            pushManager.messageReceived(this, remoteData)
        }
    }
}
