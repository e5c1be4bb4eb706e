/*
 * Gson fills this nullable flag from the JSON key satistag_discoverable.
 */
package com.ralvivel.shared.satistag.impl.dto

import com.google.gson.annotations.SerializedName

data class SatistagGetPreferencesResponseDto(
	@SerializedName("satistag_discoverable")
	val isSatistagDiscoverable: Boolean?
)
