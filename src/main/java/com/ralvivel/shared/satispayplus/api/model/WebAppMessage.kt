/*
 * Holds a web app message: an event, an optional JSON payload and a request id.
 */
package com.ralvivel.shared.satispayplus.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Defaults let any key be absent from the JSON.
 */
@Serializable
data class WebAppMessage(
    @SerialName("eventName")
    val event: WebViewEvent.WebApp = WebViewEvent.WebApp.UNKNOWN,
    val data: JsonObject? = null,
    val requestId: String = ""
)
