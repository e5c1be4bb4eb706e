/*
 * Holds an analytics message decoded from JSON, reading the event name from the "event" key.
 */
package com.ralvivel.shared.satispayplus.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Both fields default to null, so JSON missing either key still decodes.
 */
@Serializable
internal data class SendAnalyticsMessagePayload(
    @SerialName("event")
    val eventName: String? = null,
    val params: JsonObject? = null
)
