package com.bribetra.dot.support

class ComponentProvider(
    private val context: SdkContext,
    private val deviceInfoProvider: DeviceInfoSource = DeviceInfoProvider2(context)
) {
    fun createService(): ScanOptions {
        return ValueMapWriter(
            deviceInfoProvider = deviceInfoProvider
        )
    }

}
