/*
 * Holds one status string, which must be non-null when constructed.
 */
package com.ralvivel.shared.satistag.impl.dto

data class ActivateOldSatistagRequestDto(
	val status: String
)
