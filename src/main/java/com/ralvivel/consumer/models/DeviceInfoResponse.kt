/*
 * Carries the OS, OS version and push token of a device; each field may be null.
 */
package com.ralvivel.consumer.models

data class DeviceInfoResponse(
    val os: String?,
    val os_version: String?,
    val push_token: String?
)
