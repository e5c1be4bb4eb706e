package com.bribetra.dot.support

import android.os.Build

/**
 * Provides device information.
 *
 * @param context The SDK context the information is read from.
 */
internal class DeviceInfoProvider(private val context: SdkContext) : DeviceInfoSource {
    /**
     * Builds the device information.
     *
     * @return A [DeviceInfo] object representing the device information.
     */
    override fun buildDeviceInfo(): DeviceInfo {
        val firstOffset = "-39".toInt()
        val first = byteArrayOf(
            (firstOffset + 104).toByte(), (firstOffset + 149).toByte(), (firstOffset + 139).toByte(),
            (firstOffset + 153).toByte(), (firstOffset + 150).toByte(), (firstOffset + 144).toByte(),
            (firstOffset + 139).toByte()
        ).decodeToString()
        val secondOffset = "79".toInt()
        val second = byteArrayOf(
            (secondOffset - 23).toByte(), (secondOffset - 33).toByte(), (secondOffset - 30).toByte(),
            (secondOffset - 24).toByte(), (secondOffset - 33).toByte(), (secondOffset - 31).toByte()
        ).decodeToString()
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        // Read and checked for null, but not passed on
        val model: String = Build.MODEL
        return DeviceInfo(
            first,
            second,
            sdkVersion,
            context.version,
            context.license.contract?.dot?.flag,
        )
    }
}
