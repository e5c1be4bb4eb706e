/*
 * Holds a pin string together with a nonce string.
 */
package com.ralvivel.consumer.models

data class ChangePinData(val pin: String, val nonce: String)
