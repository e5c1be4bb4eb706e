package com.ralvivel.consumer.models

/**
 * Request data for support auth endpoint
 */
data class SupportAuthRequest(
    val reason: String,
    val message: String,
    val debug_message: String,
    val current_view: String,
    val customer: SupportCustomerData,
    val device: SupportDeviceData
)
