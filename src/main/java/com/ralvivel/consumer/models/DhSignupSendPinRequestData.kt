/*
 * Send-pin request body with a nonce, a pin and a string sent under key k_safe.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhSignupSendPinRequestData(
        val nonce: String,
        val pin: String,
        @SerializedName("k_safe") val kSafe: String)
