/*
 * Wraps a single nonce string, which Gson reads from the nonce key.
 */
package com.ralvivel.consumer.models

data class DhLoginVerifyEmailResponseData(
    val nonce: String,
)
