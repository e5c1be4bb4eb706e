package com.ralvivel.customer.utils

import android.content.Context
import com.ralvivel.consumer.extensions.getPackageInfoSafe
import com.ralvivel.consumer.models.config.Enabled
import java.security.InvalidParameterException

object VersionUtils {
    /**
     * Determines whether a version-scoped feature should be considered enabled.
     *
     * - If [config] is null or the current app version can't be read, returns `false`.
     * - If the current app version is equal to or higher than [config.androidVersion],
     *   returns [config.android].
     * - Otherwise returns [defaultValue].
     *
     * @param context Android context used to read the current app version.
     * @param config Versioned feature configuration. If null, returns `false`.
     * @param defaultValue Fallback value when the current app version is lower than
     *                     [config.androidVersion].
     * @return [config.android] when the current app version is >= [config.androidVersion],
     *         [defaultValue] when it is lower, `false` on any error.
     */
    fun isVersionEnabled(context: Context, config: Enabled?, defaultValue: Boolean = false): Boolean =
        try {
            when (config) {
                // Thrown only to reach the catch, so a null config yields false even when
                // defaultValue is true.
                null -> throw InvalidParameterException()
                else -> {
                    val packageInfo = context.packageManager.getPackageInfoSafe(context.packageName, 0)
                    // A null versionName throws here and is caught, also returning false.
                    val appVersion = packageInfo.versionName!!
                    if (compareVersions(appVersion, config.androidVersion) >= 0) config.android
                    else defaultValue
                }
            }
        } catch (e: Exception) {
            false
        }
    /**
     * Returns only -1, 0 or 1.
     */
    fun compareVersions(v1: String, v2: String): Int {
        val v1Formatted = toVersionNumber(v1)
        val v2Formatted = toVersionNumber(v2)
        if (v1Formatted < v2Formatted) return -1
        if (v1Formatted == v2Formatted) return 0
        return 1
    }

    /**
     * Each of the first three segments keeps only its digits and is left-padded to two
     * characters. For example, "2.3.1" becomes 02, 03 and 01, giving 20301. Missing segments
     * count as "00", and segments past the third are ignored. A result too large for Int throws
     * NumberFormatException.
     */
    private fun toVersionNumber(str: String) =
        str.split(".").let {
            val (major, minor, patch) = listOf(
                it.elementAtOrElse(0) { "0" },
                it.elementAtOrElse(1) { "0" },
                it.elementAtOrElse(2) { "0" }
            )
            listOf(major, minor, patch)
        }
            .joinToString("") {
                it
                    .filter { char -> char.isDigit() }
                    .padStart(2, '0')
            }
            .toInt()
}
