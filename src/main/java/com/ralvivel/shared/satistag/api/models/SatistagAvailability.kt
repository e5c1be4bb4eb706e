/*
 * Possible results of checking whether a satistag can be claimed.
 */
package com.ralvivel.shared.satistag.api.models

enum class SatistagAvailability {
	AVAILABLE,
	TAKEN,
	MODERATED,
}
