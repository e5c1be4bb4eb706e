/*
 * Maps one survey answer from JSON: answer_id is required and answer_text may be null.
 */
package com.ralvivel.consumer.models.dto.survey

import com.google.gson.annotations.SerializedName

data class SurveyAnswerDto(
    @SerializedName("answer_id") val answerId: String,
    @SerializedName("answer_text") val answerText: String?,
)
