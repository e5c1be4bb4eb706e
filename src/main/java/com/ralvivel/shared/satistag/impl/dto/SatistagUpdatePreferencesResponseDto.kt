/*
 * Gson maps the satistag_discoverable and consumer_id keys onto two nullable fields.
 */
package com.ralvivel.shared.satistag.impl.dto

import com.google.gson.annotations.SerializedName

data class SatistagUpdatePreferencesResponseDto(
	@SerializedName("satistag_discoverable")
	val isSatistagDiscoverable: Boolean?,
	@SerializedName("consumer_id")
	val consumerId: String?
)
