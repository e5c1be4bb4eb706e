/*
 * Carries a nonce and a data string for PIN verification.
 */
package com.ralvivel.consumer.models

data class PinVerifyRequest(
    val nonce: String,
    val data: String
)
