/*
 * Builds Android intents for viewing, sending and dialing URIs, adding a contact, opening a store
 * page, notification settings, email apps, chat apps and custom tabs. Most functions return an
 * Intent for the caller to start, but openTelegramUserPage and openMessengerUserPage call
 * startActivity themselves. launchAdjacent is applied to the intents meant to be started from
 * outside an activity.
 */
package com.ralvivel.commons

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.ralvivel.consumer.resources.R

/**
 * Assigns rather than adds flags, so any flag set before this call is replaced by
 * FLAG_ACTIVITY_NEW_TASK alone; it must be the last step.
 */
private fun Intent.launchAdjacent() = apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
fun Uri.viewIntent() = Intent(Intent.ACTION_VIEW).setData(this)
/**
 * Same as Uri.viewIntent, exposed under a separate JVM name for Java callers.
 */
@JvmName("viewIntentOf")
fun viewIntent(uri: Uri) = uri.viewIntent()
fun Uri.sendIntent() = Intent(Intent.ACTION_SEND).setData(this)
fun Uri.callIntent() = Intent(Intent.ACTION_DIAL).setData(this)

/**
 * Opens the contacts app to add the number as a mobile phone to a new or existing contact; the
 * "finishActivityOnSaveCompleted" key is passed as a plain string extra.
 */
fun insertOrEditContact(mobilePhone: String): Intent {
    return Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
        type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
        putExtra(ContactsContract.Intents.Insert.PHONE, mobilePhone)
        putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
        putExtra("finishActivityOnSaveCompleted", true)
    }.launchAdjacent()
}

/**
 * Resolves only if an installed app handles the market scheme; otherwise starting it throws
 * ActivityNotFoundException.
 */
fun openMarket(appPackage: String): Intent {
    val uri = Uri.parse("market://details?id=$appPackage")
    return uri.viewIntent().launchAdjacent()
}

/**
 * From API 26, a non-null channel opens that channel's page and null opens the app's notification
 * page. Below 26 the app details screen is used, because those notification actions do not exist
 * there. For example, "promo" on API 30 gives ACTION_CHANNEL_NOTIFICATION_SETTINGS with the
 * channel and package extras.
 */
fun openNotificationSettings(
    appPackage: String,
    channel: String? = null,
): Intent {
    val intent = Intent()
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            if (channel != null) {
                intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, appPackage)
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, appPackage)
            }
        }

        else -> {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:$appPackage")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
        }
    }
    return intent
}

/**
 * Returns null when no activity handles mailto:. Otherwise each handler's launch intent is
 * collected: with three mail apps, the first becomes the chooser target and the other two go into
 * EXTRA_INITIAL_INTENTS.
 */
fun openEmailApp(context: Context): Intent? {
    val emailIntents = mutableListOf<Intent?>()
    val emailIntent = Intent(Intent.ACTION_SENDTO)
        .apply { data = Uri.parse("mailto:") }

    val resInfo = context.packageManager.queryIntentActivities(emailIntent, 0)
    return if (resInfo.isNotEmpty()) {
        for (resolveInfo in resInfo) {
            val emailApp = context.packageManager.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName)
            emailIntents.add(emailApp)
        }
        try {
            // The list is not empty here, because the loop adds one entry, possibly null, per
            // resolved activity.
            val initialize = emailIntents.removeAt(0)
            Intent.createChooser(initialize, context.getString(R.string.signup_email_open_app)).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, emailIntents.toTypedArray())
            }.launchAdjacent()
        } catch (e: NullPointerException) {
            null
        }
    } else {
        null
    }
}

/**
 * The ACTION_SEND intent carries the subject, recipient, body and attachment, while the mailto:
 * selector limits resolution to email apps. The grant flags let the chosen app read and write the
 * attached uri. A null mailTo becomes a one-element array holding null.
 */
fun sendEmailTo(subject: String?, mailTo: String?, body: String?, uri: Uri?): Intent {
    val emailSelectorIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }
    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo))
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, body)
        addFlags(
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        selector = emailSelectorIntent
    }
    return emailIntent
}

/**
 * Starts a chooser at once, limited to the Telegram package; the message is attached only when it
 * is non-null.
 */
fun openTelegramUserPage(context: Context, message: String? = null) {
    val i = Intent(Intent.ACTION_SEND)
    i.type = "text/plain"
    i.setPackage("org.telegram.messenger")
    if (message != null) {
        i.putExtra(Intent.EXTRA_TEXT, message)
    }
    context.startActivity(Intent.createChooser(i, context.getString(R.string.generic_share)))
}

/**
 * A null user is written into the URL as the text "null".
 */
fun getWhatsAppIntent(user: String?, message: String? = null): Intent {
    // A null message becomes an empty text parameter. Callers pass the message URL-encoded.
    val url = "https://api.whatsapp.com/send?phone=$user&text=${message ?: ""}"
    return Intent(Intent.ACTION_VIEW, Uri.parse(url))
}

/**
 * Builds the same intent as openTelegramUserPage, but returns it without a chooser and without
 * starting it.
 */
fun getTelegramIntent(message: String? = null): Intent {
    return Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        setPackage("org.telegram.messenger")
        if (message != null) {
            putExtra(Intent.EXTRA_TEXT, message)
        }
    }
}

/**
 * Starts the view intent directly, with no NEW_TASK flag; a null user becomes "null" in the URL.
 */
fun openMessengerUserPage(context: Context, user: String?) {
    val url = "http://m.me/$user"
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Both overloads delegate to the receiver's openUrlInCustomTab extension; the JvmName gives this
 * one a distinct name for Java callers.
 */
@JvmName("openUrlInCustomTabOf")
fun openUrlInCustomTab(context: Context, url: String) = context.openUrlInCustomTab(url)

fun openUrlInCustomTab(activity: AppCompatActivity, url: String) = activity.openUrlInCustomTab(url)
