/*
 * Holds a sequence number plus performance, data and hmac strings.
 */
package com.ralvivel.consumer.models

data class DhEncryptedRequest(
    val sequence: Long,
    val performance: String,
    val data: String,
    val hmac: String,
)
