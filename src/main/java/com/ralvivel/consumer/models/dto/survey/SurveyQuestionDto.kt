/*
 * Maps one survey question from JSON, renaming snake_case keys; only the question id and text are
 * non-null, while type, status, answer options, resource URL and the liveliness flag may be null.
 */
package com.ralvivel.consumer.models.dto.survey

import com.google.gson.annotations.SerializedName

data class SurveyQuestionDto(
    @SerializedName("question_id") val questionId: String,
    @SerializedName("question_type") val questionType: String?,
    val status: String?,
    @SerializedName("question_text") val questionText: String,
    @SerializedName("answer_option") val answerOption: List<SurveyAnswerDto>?,
    @SerializedName("resource_url") val resourceUrl: String?,
    @SerializedName("passive_liveliness_enabled") val passiveLivelinessEnabled: Boolean?,
)
