/*
 * Holds a data string together with its hmac string.
 */
package com.ralvivel.consumer.models

data class DhEncryptedResponse(
    val data: String,
    val hmac: String,
)
