/*
 * One page of surveys: has_more marks further results, and data may be null.
 */
package com.ralvivel.consumer.models.dto.survey

import com.google.gson.annotations.SerializedName

data class SurveyListResponse(
    @SerializedName("has_more") val hasMore: Boolean,
    val data: List<SurveyDto>?,
)
