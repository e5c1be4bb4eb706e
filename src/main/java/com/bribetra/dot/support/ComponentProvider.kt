/*
 * Builds a ValueMapWriter, returned as ScanOptions, around the device info source passed in or
 * created from the SDK context.
 */
package com.bribetra.dot.support

internal class ComponentProvider(
    private val context: SdkContext,
    private val deviceInfoProvider: DeviceInfoSource = DeviceInfoProvider(context)
) {
    fun createService(): ScanOptions {
        return ValueMapWriter(
            context = deviceInfoProvider
        )
    }

}
