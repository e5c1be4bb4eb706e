/*
 * Gson ties this nullable flag to the JSON key satistag_discoverable.
 */
package com.ralvivel.shared.satistag.impl.dto

import com.google.gson.annotations.SerializedName

data class SatistagUpdatePreferencesRequestDto(
	@SerializedName("satistag_discoverable")
	val isSatistagDiscoverable: Boolean?
)
