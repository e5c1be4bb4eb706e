package com.ralvivel.consumer.models

/**
 * Request data for support active endpoint
 */
data class SupportActiveRequest(
    val reason: String,
    val message: String,
    val debug_message: String,
    val current_view: String,
    val device: SupportDeviceData
)
