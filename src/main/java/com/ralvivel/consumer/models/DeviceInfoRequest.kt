/*
 * Describes the app version, operating system and device model sent with a device info request.
 */
package com.ralvivel.consumer.models

/**
 * Unless callers pass them, push_environment is "PRODUCTION" and adv_user_consent is true; the
 * push token and advertising ids may be null.
 */
data class DeviceInfoRequest(
    val app_version: String,
    val os: String,
    val os_version: String,
    val device_model: String,
    val push_token: String?,
    val push_environment: String = "PRODUCTION",
    val appsflyer_id: String?,
    val gaid: String?,
    val adv_user_consent: Boolean = true
)
