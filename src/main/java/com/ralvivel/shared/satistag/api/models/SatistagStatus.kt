/*
 * Marks whether a satistag is currently active or inactive.
 */
package com.ralvivel.shared.satistag.api.models

enum class SatistagStatus {
	ACTIVE,
	INACTIVE,
}
