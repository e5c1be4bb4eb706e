/*
 * Holds whether a user's satistag is discoverable, plus an optional consumer id.
 */
package com.ralvivel.shared.satistag.api.models

data class SatistagPreferences(
	val isUserSatistagDiscoverable: Boolean,
	val consumerId: String? = null,
)
