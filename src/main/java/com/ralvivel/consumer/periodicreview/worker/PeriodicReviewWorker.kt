/*
 * Shows one periodic-review reminder notification when WorkManager runs this work. The init block
 * injects notificationHelper and pushManager through a Dagger component built from the App's
 * appComponent, so both are set before doWork can be called. doWork picks the tap target: the
 * deep-link intent if some activity resolves it, otherwise StartupActivity in a fresh task. It
 * wraps that target in a PendingIntent and builds the notification on the
 * "periodic_review_reminder" channel. It posts the notification through notificationHelper and
 * reports success.
 */
package com.ralvivel.consumer.periodicreview.worker

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.extensions.resourceToUri
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.NotificationHelper
import com.ralvivel.customer.appdata.PushManager
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.shared.core.api.models.RootDestination

import javax.inject.Inject

class PeriodicReviewWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var pushManager: PushManager

    /**
     * This runs during construction, so the application context has to be an App. If it is not,
     * the cast throws before any work runs.
     */
    init {
        DaggerPeriodicReviewComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
    }

    override suspend fun doWork(): Result {
        // FLAG_IMMUTABLE is always set, and FLAG_UPDATE_CURRENT is added only below API 31. The
        // flags are separate bits, so adding them gives the same value as OR-ing them.
        val pendingIntentFlags =
            PendingIntent.FLAG_IMMUTABLE +
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_UPDATE_CURRENT

        // Falls back to the startup screen when no activity handles the deep link
        val intent = Uri.parse("wallet://open/periodicreview").viewIntent().let {
            val resolveInfo =
                it.resolveActivity(applicationContext.packageManager)
            // NEW_TASK with CLEAR_TASK drops any existing task, because the worker has no activity
            // to launch from.
            if (resolveInfo == null) StartupActivity.newIntent(
                applicationContext,
                RootDestination.CONTACTS
            ).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK +
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            else it
        }

        // The request code is always 0, so every run asks for a PendingIntent with the same
        // identity.
        val contentIntent =
            PendingIntent.getActivity(
                applicationContext, 0, intent, pendingIntentFlags
            )

        val builder = NotificationCompat.Builder(
            applicationContext,
            "periodic_review_reminder"
        ).apply {
            // A silent channel gets lights only. Other channels also get default vibration and the
            // bundled notification sound.
            if (notificationHelper.isSilentChannel("periodic_review_reminder")) {
                setDefaults(Notification.DEFAULT_LIGHTS)
            } else {
                setDefaults(
                    Notification.DEFAULT_VIBRATE +
                        Notification.DEFAULT_LIGHTS
                )
                setSound(
                    applicationContext.resourceToUri(com.ralvivel.customer.R.raw.notification_receive)
                )
            }

            setColorized(true)
            setColor(
                ContextCompat.getColor(applicationContext, com.ralvivel.consumer.resources.R.color.ic_launcher_background)
            )
            setAutoCancel(true)
            setSmallIcon(com.ralvivel.consumer.resources.R.drawable.ic_logo_notification)
            setContentTitle(
                applicationContext.getString(com.ralvivel.consumer.resources.R.string.periodic_review_notification_title)
            )
            setContentText(
                applicationContext.getString(com.ralvivel.consumer.resources.R.string.periodic_review_notification_message)
            )
            setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    applicationContext.getString(com.ralvivel.consumer.resources.R.string.periodic_review_notification_message)
                )
            )
            setContentIntent(contentIntent)
            setGroup("periodic_review_reminder")
            // With GROUP_ALERT_CHILDREN, a group summary stays quiet and the individual
            // notifications in the group alert.
            setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        }


        // The id is offset from the push id. For example, a pushId of 5 gives id 205.
        notificationHelper.notify(pushManager.pushId + 200, builder)

        // Success is returned unconditionally, so WorkManager never retries this work.
        return Result.success()
    }
}
