/*
 * Contract for supplying a user agent string describing the device.
 */
package com.ralvivel.consumer.network

interface DeviceInfo {
    val userAgent: String
}
