/*
 * Maps a survey from JSON, renaming snake_case keys; state, result and the next question may be
 * null.
 */
package com.ralvivel.consumer.models.dto.survey

import com.google.gson.annotations.SerializedName

data class SurveyDto(
    @SerializedName("survey_id") val id: String,
    @SerializedName("reason_enum") val reason: String,
    val state: String?,
    val result: String?,
    val token: String,
    val next: SurveyQuestionDto?,
)
