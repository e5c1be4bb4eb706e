/*
 * Holds a PIN verification result: its type, a nonce, a sequence number and the k_safe value.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class PinVerifyResponse(
    val type: String,
    val nonce: String,
    @SerializedName("k_safe") val kSafe : String,
    val sequence: Long) {

    /**
     * Values expected in type.
     */
    companion object {
        const val TYPE_PIN = "PIN"
        const val TYPE_RESET = "RESET"
    }
}
