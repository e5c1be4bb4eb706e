/*
 * Holds the fields for sending a top-up, where number may be null.
 */
package com.ralvivel.consumer.models

data class MobileTopUpSendRequest(
    val idempotent_token: String,
    val brand_id: String,
    val denomination_id: String,
    val number: String?
)
