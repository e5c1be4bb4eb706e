package com.ralvivel.customer.appdata.message

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.huawei.hms.push.RemoteMessage
import com.ralvivel.consumer.linking.LinkActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push that arrives shows its notification, and a tap on it opens the link that it carries. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun receive(vararg data: Pair<String, String>) {
        Robolectric.setupService(RalvivelMessagingService::class.java).onMessageReceived(RemoteMessage(mapOf(*data)))
        // the push is handled off the main thread; wait for what it posts
        repeat(100) { if (notifications.allNotifications.isEmpty()) Thread.sleep(50) }
        Thread.sleep(200)
    }

    @Test
    fun aPaymentPushShowsItsNotificationAndItsTapOpensItsLink() {
        receive("category" to "p2p", "title" to "Anna", "body" to "sent you 5,00 €", "openUri" to "/open/services")

        val shown = notifications.allNotifications.first { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
        assertEquals("Anna", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("sent you 5,00 €", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // the tap starts LinkActivity with the push's link, which hands it on to its handler
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("wallet:/open/services", tap.dataString)
        val link = Robolectric.buildActivity(LinkActivity::class.java, tap).setup().get()
        repeat(50) { if (shadowOf(link).peekNextStartedActivity() == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("ralvivel-internal://services.ralvivel.com/open/list", shadowOf(link).nextStartedActivity.dataString)
    }

}
