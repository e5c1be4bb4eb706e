/*
 * Looks up a fixed set of messaging and social apps through PackageManager and exposes each one as
 * a lazily resolved AppDetail, with a matching is...Enabled flag. Each lazy property calls
 * getAppDetail once, on first access, with its package name and fallback label from the companion
 * object. Later reads reuse that cached result, so an app installed, removed or toggled afterwards
 * is not seen by the same instance. The is...Enabled getters read those properties and are false
 * both when the app is missing and when it is disabled.
 */
package com.ralvivel.commons.social

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.ralvivel.customer.utils.AppDetail

class SocialManager(context: Context) {
    val whatsApp: AppDetail? by lazy {
        getAppDetail(context, WHATSAPP_PACKAGE, WHATSAPP_DEFAULT_NAME)
    }

    val instagram: AppDetail? by lazy {
        getAppDetail(context, INSTAGRAM_PACKAGE, INSTAGRAM_DEFAULT_NAME)
    }

    val linkedIn: AppDetail? by lazy {
        getAppDetail(context, LINKEDIN_PACKAGE, LINKEDIN_DEFAULT_NAME)
    }

    val telegram: AppDetail? by lazy {
        getAppDetail(context, TELEGRAM_PACKAGE, TELEGRAM_DEFAULT_NAME)
    }

    val fbMessenger: AppDetail? by lazy {
        getAppDetail(context, FB_MESSENGER_PACKAGE, FB_MESSENGER_DEFAULT_NAME)
    }

    val isWhatsAppEnabled
        get() = whatsApp != null && whatsApp?.enabled == true

    val isInstagramEnabled
        get() = instagram != null && instagram?.enabled == true

    val isLinkedInEnabled
        get() = linkedIn != null && linkedIn?.enabled == true

    val isTelegramEnabled
        get() = telegram != null && telegram?.enabled == true

    val isFbMessengerEnabled
        get() = fbMessenger != null && fbMessenger?.enabled == true

    // Returns null when the package is not installed or cannot be read.
    private fun getAppDetail(
        context: Context,
        packageApp: String,
        defaultName: String,
    ): AppDetail? = try {
        // On API 33 (TIRAMISU) and above, the PackageInfoFlags overload is used; older versions
        // use the deprecated int-flags call with the same GET_META_DATA flag.
        val applicationInfo: ApplicationInfo? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    packageApp,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                ).applicationInfo
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getApplicationInfo(packageApp, PackageManager.GET_META_DATA)
            }
        val icon = context.packageManager.getApplicationIcon(packageApp)
        // The !! throws if applicationInfo is null, and the catch below turns that into a null
        // result. An empty label falls back to defaultName.
        val name = context.packageManager.getApplicationLabel(applicationInfo!!)
            .toString()
            .takeIf { it.isNotEmpty() }
            ?: defaultName
        AppDetail(icon, name, applicationInfo.enabled)
    } catch (e: Exception) {
        null
    }

    companion object {
        const val WHATSAPP_DEFAULT_NAME = "WhatsApp"
        const val INSTAGRAM_DEFAULT_NAME = "Instagram"
        const val LINKEDIN_DEFAULT_NAME = "LinkedIn"
        const val TELEGRAM_DEFAULT_NAME = "Telegram"
        /**
         * Because this fallback is empty, an empty Messenger label stays empty instead of being
         * replaced.
         */
        const val FB_MESSENGER_DEFAULT_NAME = ""

        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val INSTAGRAM_PACKAGE = "com.instagram.android"
        const val LINKEDIN_PACKAGE = "com.linkedin.android"
        const val TELEGRAM_PACKAGE = "org.telegram.messenger"
        const val FB_MESSENGER_PACKAGE = "com.facebook.orca"

        const val PHONE_PACKAGE = "com.android.phone"
        const val GOOGLE_MYBUSINESS_PACKAGE = "com.google.android.apps.vega"
        const val TRIPADVISOR_PACKAGE = "com.tripadvisor.tripadvisor"
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
        const val TWITTER_PACKAGE = "com.instagram.android"
        const val GMAIL_PACKAGE = "com.google.android.gm"
    }
}
