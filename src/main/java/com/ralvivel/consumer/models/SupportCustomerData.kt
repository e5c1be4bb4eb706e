package com.ralvivel.consumer.models

/**
 * Customer data for support requests
 */
data class SupportCustomerData(
    val phone_number: String?,
    val email: String?,
    val user_id: String?
)
