/*
 * Logs a given exception at error level only when two conditions hold: the device reports the
 * ro.miui.ui.version name and code system properties, and the session's logging config enables
 * miuiContactsNonFatal. The properties are read by running getprop in a child process, and any
 * failure there counts as the properties being absent. sessionVariables is injected from the
 * application component in init, so the context's application must be App.
 */
package com.ralvivel.commons

import android.content.Context

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.customer.appbase.App

import java.io.BufferedReader
import java.io.InputStreamReader

import javax.inject.Inject

import timber.log.Timber

class XiaomiDeviceInfoLogger(context: Context) {

    @Inject
    lateinit var sessionVariables: SessionVariables

    init {
        (context.applicationContext as App).appComponent.inject(this)
    }
    // Get info to check if device is a Xiaomi device running MIUI
    private fun getMiuiInfo(): MIUIVersionInfo? {
        return try {
            val miuiVersionName = readPropertySafely("ro.miui.ui.version.name") ?: ""
            val miuiVersionCode = readPropertySafely("ro.miui.ui.version.code") ?: ""

            // Both properties must be non-empty. A missing property, a blank getprop result and a
            // read failure all map to null, meaning not detected.
            if (miuiVersionName.isNotEmpty() && miuiVersionCode.isNotEmpty()) {
                Timber.d("MIUI detected. Version Name: $miuiVersionName, Code: $miuiVersionCode")
                MIUIVersionInfo(miuiVersionName, miuiVersionCode)
            } else {
                Timber.d("Device is not running MIUI.")
                null
            }
        } catch (e: Exception) {
            Timber.d("Error checking MIUI version: $e")
            null
        }
    }

    // Logs the exception on MIUI devices when enabled in the logging config
    fun logException(e: Exception) {
        getMiuiInfo()?.let {
            // A null logging block counts as disabled.
            if (sessionVariables.config.logging?.miuiContactsNonFatal == true) {
                Timber.e("MIUI device: ${getMiuiInfo()?.versionName}, Code: ${getMiuiInfo()?.versionCode} - ${e.message}")
            }
        }
    }

    private fun readPropertySafely(key: String): String? {
        return try {
            val process = Runtime.getRuntime().exec("getprop $key")
            try {
                val reader = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8), 8192)
                // Only the first output line is kept, and it is null when getprop prints nothing.
                reader.use { buffer -> buffer.readLine() }
            } finally {
                process.errorStream.close()
                process.outputStream.close()
                process.destroy()
                process.waitFor()
            }
        } catch (e: Exception) {
            Timber.d("Error accessing property $key: $e")
            null
        }
    }
}
