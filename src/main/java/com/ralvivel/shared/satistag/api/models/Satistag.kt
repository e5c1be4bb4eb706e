/*
 * Pairs a satistag string with whether it is active or inactive.
 */
package com.ralvivel.shared.satistag.api.models

data class Satistag(
	val satistag: String,
	val status: SatistagStatus,
)
