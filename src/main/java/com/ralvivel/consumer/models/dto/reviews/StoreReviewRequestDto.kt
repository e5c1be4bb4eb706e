/*
 * Request body for submitting a review; Gson writes each field under its snake_case serialized
 * name.
 */
package com.ralvivel.consumer.models.dto.reviews

import com.google.gson.annotations.SerializedName

data class StoreReviewRequestDto(
    @SerializedName("source_id")
    val sourceId: String,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("source_type")
    val sourceType: String
)
