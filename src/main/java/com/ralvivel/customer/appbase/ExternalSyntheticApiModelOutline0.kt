/*
 * Inline helpers that cast values to, or construct, platform types tied to newer Android API
 * levels; each call is inlined into its caller.
 */
package com.ralvivel.customer.appbase

import android.app.NotificationChannel
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.location.Geocoder
import android.telephony.TelephonyCallback

import androidx.annotation.RequiresApi

@Suppress("NOTHING_TO_INLINE")
object ExternalSyntheticApiModelOutline0 {
    /**
     * Callers must be on API 33 or higher; null passes through, and a non-null object of another
     * type throws ClassCastException.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.TIRAMISU)
    inline fun asGeocodeListener(obj: Any?) = obj as Geocoder.GeocodeListener?

    inline fun asTelephonyCallback(obj: Any?) = obj as TelephonyCallback?

    inline fun createNotificationChannel(
        channelId: String,
        name: CharSequence?,
        importance: Int
    ): NotificationChannel =
        NotificationChannel(channelId, name, importance)

    /**
     * Needs API 29; builds a filter that tints with the given color through the given blend mode.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.Q)
    inline fun createBlendModeColorFilter(
        color: Int,
        mode: BlendMode
    ): BlendModeColorFilter =
        BlendModeColorFilter(color, mode)

    /**
     * Both outline functions have empty bodies, so an inlined call adds no code.
     */
    inline fun outline() {}

    inline fun outline1() {}
}
