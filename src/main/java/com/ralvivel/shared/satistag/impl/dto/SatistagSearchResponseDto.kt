/*
 * Gson maps the consumer_id and profile_picture_url keys to camel-case fields, and every field is
 * nullable.
 */
package com.ralvivel.shared.satistag.impl.dto

import com.google.gson.annotations.SerializedName

data class SatistagSearchResponseDto(
	@SerializedName("consumer_id")
	val consumerId: String?,
	val satistag: String?,
	@SerializedName("profile_picture_url")
	val profilePictureUrl: String?,
)
