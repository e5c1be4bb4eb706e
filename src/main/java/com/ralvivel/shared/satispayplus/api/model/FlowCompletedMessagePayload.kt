/*
 * Serializable result of a finished flow. Every field has a default, so absent keys still decode.
 */
package com.ralvivel.shared.satispayplus.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FlowCompletedMessagePayload(
	val success: Boolean = false,
	val title: String = "",
	val message: String = ""
)
