package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

/**
 * Response to a request of getting required actions.
 *
 * @property hasMore if there are others actions to fetch
 * @property data list of required actions.
 */
data class RequiredActionResponse(
    @SerializedName("has_more") val hasMore: Boolean,
    val data: List<RequiredActionsKey> = listOf()
)
