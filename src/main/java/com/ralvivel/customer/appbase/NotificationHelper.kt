/*
 * Wraps the system NotificationManager to post, cancel and clear notifications. On Android O and
 * later it also makes sure a default channel with the "message" id exists. The constructor looks
 * up the manager and creates that channel, so notify can later fall back to it when a builder
 * names a channel that was never registered. The companion object holds the category strings used
 * as channel ids. It also maps each category to a fixed notification id, so a new notification of
 * a category replaces the previous one.
 */
package com.ralvivel.customer.appbase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.extensions.resourceToUri
import com.ralvivel.consumer.resources.R

class NotificationHelper(ctx: Context) : ContextWrapper(ctx) {
    /**
     * Nullable because the system service lookup can return null; each manager call below is then
     * skipped silently.
     */
    private val manager: NotificationManager?

    private val _silentChannels = listOf(
        CATEGORY_BUDGET_LOADING,
        CATEGORY_BUDGET,
        CATEGORY_INVITE,
        IN_APP_CATEGORY_PAY_SENT,
        CATEGORY_PAYMENT_CANCELED)

    init {
        manager = ContextCompat.getSystemService(this, NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager?.let(this::createMessageChannel)
        }
    }

    /**
     * Only below Android O, where there are no channels, is the id checked against the silent
     * list; for example "budget" gives true there and false on O and later.
     */
    fun isSilentChannel(channelId: String): Boolean {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> _silentChannels.contains(channelId)
            else -> false
        }
    }

    fun notify(id: Int, notificationBuilder: NotificationCompat.Builder) {
        var notification: Notification = notificationBuilder.build()

        // On O and later a notification posted to an unregistered channel is not shown, so the
        // same builder is rebuilt on the default channel; this also changes the caller's builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager?.getNotificationChannel(notification.channelId) == null) {
            notification = notificationBuilder
                    .setChannelId(CATEGORY_MESSAGE)
                    .build()
        }

        manager?.notify(id, notification)
    }

    fun cancel(id: Int) {
        manager?.cancel(id)
    }

    fun clearAll() {
        manager?.cancelAll()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createMessageChannel(notificationManager: NotificationManager) {
        // Returns early when the channel already exists with the current localized name; otherwise
        // the channel is created, or updated under the same id when the name has changed.
        val channel = notificationManager.getNotificationChannel(CATEGORY_MESSAGE)
        val channelName = getString(R.string.notifications_default_channel_name)

        if (channel != null && channel.name == channelName) {
            return
        }

        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val normalChannel = NotificationChannel(CATEGORY_MESSAGE, channelName, importance).apply {
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Inside apply, audioAttributes resolves to the new channel's own attributes, so only
            // the sound is replaced.
            setSound(resourceToUri(com.ralvivel.customer.R.raw.notification_receive), audioAttributes)
            setShowBadge(true)
        }
        notificationManager.createNotificationChannel(normalChannel)
    }

    companion object {
        const val CATEGORY_PAYMENT_RESULT = "payment_result"
        const val CATEGORY_CHARGE = "charge"
        const val CATEGORY_REQUEST = "payment_request"
        const val CATEGORY_REQUEST_ACCEPTED = "payment_request_accepted"
        const val CATEGORY_REQUEST_CANCELLED = "payment_request_canceled"
        const val CATEGORY_BUDGET_LOADING = "budget_loading"
        const val CATEGORY_BUDGET = "budget"
        const val IN_APP_CATEGORY_PAY_SENT = "payment_sent"
        const val CATEGORY_PAYMENT_CANCELED = "payment_canceled"
        const val CATEGORY_P2P = "p2p"
        const val CATEGORY_INVITE = "invite"
        const val CATEGORY_PROMO_EXPIRING = "promo_expiring"
        const val CATEGORY_PROMO_REWARD = "promo_reward"
        const val CATEGORY_RED_ENVELOPE = "red_envelope"
        const val CATEGORY_REFUND = "refund"
        const val CATEGORY_CASHBACK = "cashback"
        const val CATEGORY_MOBILE_CREDIT = "mobile_credit"
        const val CATEGORY_SAVINGS = "savings"
        const val CATEGORY_SAVING_OPERATION = "saving_operation"
        const val CATEGORY_REACTION = "reaction"
        const val CATEGORY_MESSAGE = "message"

        const val CATEGORY_LOYALTY = "consumer_loyalty"
        const val CHATBOT_CATEGORY = "chatbot"
        const val CHATBOT_TITLE = "title"
        const val CHATBOT_IMAGE = "image"

        const val CATEGORY_PREAUTHORIZED_PAYMENTS = "preauthorized-payments"

        const val NOTIFICATION_ID_PUSH = 200

        const val PERIODIC_REVIEW_REMINDER = "periodic_review_reminder"

        /**
         * Unlisted categories such as "message" and "chatbot" both map to 100, so the second one
         * replaces the first; "charge" maps to 101.
         */
        fun notificationId(category: String): Int = when (category) {
            CATEGORY_CHARGE -> 101
            CATEGORY_P2P -> 102
            CATEGORY_BUDGET_LOADING -> 103
            CATEGORY_BUDGET -> 104
            CATEGORY_INVITE -> 105
            CATEGORY_PROMO_EXPIRING -> 106
            CATEGORY_PROMO_REWARD -> 107
            CATEGORY_REFUND -> 108
            CATEGORY_CASHBACK -> 109
            CATEGORY_MOBILE_CREDIT -> 110
            CATEGORY_SAVINGS -> 113
            CATEGORY_REACTION -> 112
            CATEGORY_PAYMENT_RESULT -> 114
            CATEGORY_PAYMENT_CANCELED -> 115
            CATEGORY_RED_ENVELOPE -> 116
            CATEGORY_PREAUTHORIZED_PAYMENTS -> 117
            else -> 100
        }
    }
}
