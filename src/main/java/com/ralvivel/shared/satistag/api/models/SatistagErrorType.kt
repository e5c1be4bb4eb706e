/*
 * Reasons a satistag choice or edit can be rejected.
 */
package com.ralvivel.shared.satistag.api.models

enum class SatistagErrorType {
	TAKEN,
	MODERATED,
	INVALID_CHARACTERS,
	TOO_SHORT,
	TOO_LONG,
	NO_UPDATES_REMAINING,
}
