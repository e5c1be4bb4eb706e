package com.ralvivel.commons.social

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import com.ralvivel.commons.isValidUrl
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.extensions.getPackageInfoSafe

const val PHONE_PACKAGE = "com.android.phone"
const val FACEBOOK_PACKAGE = "com.facebook.katana"
const val GMAIL_PACKAGE = "com.google.android.gm"

fun openFacebookPage(context: Context, page: String?) {
    val pageUrl =
        if (page == null || !page.isValidUrl() || (!(page.startsWith("http")) && !(page.startsWith("https")))) {
            "https://$page"
        } else {
            page
        }

    try {
        // A disabled app throws here, and isAppEnabled itself throws NameNotFoundException when
        // Facebook is absent. Either case lands in the catch, which opens pageUrl in a Custom Tab.
        context.takeIf { isAppEnabled(it, FACEBOOK_PACKAGE) } ?: throw Exception("Facebook is disabled")

        // Installed version codes of 3002850 or higher get the facewebmodal link; lower codes get
        // the page link.
        val uri: String = if (PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfoSafe(FACEBOOK_PACKAGE, 0)) >= 3002850) {
            "fb://facewebmodal/f?href=$pageUrl"
        } else {
            "fb://page/$pageUrl"
        }
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    } catch (e: Exception) {
        context.openUrlInCustomTab(pageUrl)
    }
}

fun openTripAdvisor(context: Context, page: String?) {
    openWebPage(context, page)
}

fun openInstagramPage(context: Context, page: String?) {
    openWebPage(context, page)
}

fun openTwitterPage(context: Context, page: String?) {
    openWebPage(context, page)
}

fun openGooglePage(context: Context, page: String?) {
    openWebPage(context, page)
}

fun openLinkedinPage(context: Context, page: String?) {
    openWebPage(context, page)
}

fun openMessenger(context: Context, page: String?) {
    openWebPage(context, page)
}

fun openWebPage(context: Context, page: String?) {
    val url =
        if (page == null || !page.isValidUrl() ||
            (!(page.startsWith("http")) && !(page.startsWith("https")))
        ) {
            "https://$page"
        } else {
            page
        }

    context.openUrlInCustomTab(url)
}

@Throws(PackageManager.NameNotFoundException::class)
fun isAppEnabled(context: Context, packageApp: String): Boolean =
    context.packageManager.getApplicationInfo(packageApp, 0).enabled
