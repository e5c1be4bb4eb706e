/*
 * In-memory holder for data collected during sign-up, such as document images, captured pictures
 * and the last error, plus access to the private "active" preferences file.
 */
package com.ralvivel.customer.appbase

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.location.Location
import com.ralvivel.customer.utils.AppPreferencesInterface

class RegistrationVariables (private val context: Context) : AppPreferencesInterface {
    /**
     * Fetched from the context on every read rather than cached.
     */
    override val preferences: SharedPreferences get() = context.getSharedPreferences("active", Context.MODE_PRIVATE)

    val lastKnownLocation: Location? = null
    var documentImage: Bitmap? = null

    var error: Throwable? = null
    var forceManualSign = false

    var pictureFront: ByteArray? = null
    var pictureBack: ByteArray? = null
    var pictureDocument: ByteArray? = null
    var keyFastSignup: List<Triple<String, ByteArray, String>> = listOf()
}
