/*
 * Opens a web address in a Custom Tab coloured with the app's primary colour, with an extra menu
 * entry that leads to the welcome screen. Both extensions build the same tab, and any launch error
 * shows a short toast instead of crashing.
 */
package com.ralvivel.commons

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R

/**
 * Kotlin picks this overload over the Context one whenever the receiver's static type is an
 * activity.
 */
fun AppCompatActivity.openUrlInCustomTab(url: String) {
    // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls with the same welcome intent
    // update one PendingIntent rather than adding new ones.
    val builder = CustomTabsIntent.Builder()
        .addDefaultShareMenuItem()
        .enableUrlBarHiding()
        .setShowTitle(true)
        .setInstantAppsEnabled(true)
        .setToolbarColor(ResourcesCompat.getColor(resources, R.color.primary, theme))
        .addMenuItem(getString(R.string.tour_open), PendingIntent.getActivity(
            this,
            0,
            Junction(applicationContext).startup.welcome,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        ))

    val intent = builder.build()

    try {
        // If this throws, for example when no app can handle the view intent, the catch below
        // reports the url instead.
        intent.launchUrl(this, Uri.parse(url))
    } catch (e: Exception) {
        Toast.makeText(this, "Cannot open: $url", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Same body as the activity version, so a change to one must be copied to the other.
 */
fun Context.openUrlInCustomTab(url: String) {
    val builder = CustomTabsIntent.Builder()
        .addDefaultShareMenuItem()
        .enableUrlBarHiding()
        .setShowTitle(true)
        .setInstantAppsEnabled(true)
        .setToolbarColor(ResourcesCompat.getColor(resources, R.color.primary, theme))
        .addMenuItem(getString(R.string.tour_open), PendingIntent.getActivity(
            this,
            0,
            Junction(applicationContext).startup.welcome,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        ))

    val intent = builder.build()

    try {
        intent.launchUrl(this, Uri.parse(url))
    } catch (e: Exception) {
        Toast.makeText(this, "Cannot open: $url", Toast.LENGTH_SHORT).show()
    }
}
