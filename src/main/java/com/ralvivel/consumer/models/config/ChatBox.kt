/*
 * Carries a single chat URL, read by Gson from key chat_url.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class ChatBox(
    @SerializedName("chat_url")
    val chatUrl: String? = null
)
