/*
 * Holds a satistag search hit with its consumer id and optional picture URL.
 */
package com.ralvivel.shared.satistag.api.models

data class SatistagSearchData(
	val consumerId: String,
	val satistag: String,
	val profilePictureUrl: String?,
)
