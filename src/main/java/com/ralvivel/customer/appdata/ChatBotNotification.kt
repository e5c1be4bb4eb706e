/*
 * Serializable holder for a notification's title, body and image strings.
 */
package com.ralvivel.customer.appdata

import kotlinx.serialization.Serializable

@Serializable
data class ChatBotNotification (
        val title:String,
        val body:String,
        val image:String
)
