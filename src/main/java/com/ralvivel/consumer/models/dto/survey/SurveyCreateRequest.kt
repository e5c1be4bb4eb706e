package com.ralvivel.consumer.models.dto.survey

/**
 * Starts the survey that the token names.
 */
data class SurveyCreateRequest(val token: String)
