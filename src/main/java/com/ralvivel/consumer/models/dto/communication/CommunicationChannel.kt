/*
 * Holds one channel's id and whether the user is subscribed to it.
 */
package com.ralvivel.consumer.models.dto.communication

data class CommunicationChannel(
    val id: String,
    val subscribed: Boolean,
)
