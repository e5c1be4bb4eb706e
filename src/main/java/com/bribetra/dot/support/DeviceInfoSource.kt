/*
 * Anything that builds a DeviceInfo when buildDeviceInfo is called.
 */
package com.bribetra.dot.support

internal interface DeviceInfoSource {
    fun buildDeviceInfo(): DeviceInfo
}
