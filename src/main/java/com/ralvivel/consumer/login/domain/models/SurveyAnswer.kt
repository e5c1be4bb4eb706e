/*
 * Serializable answer record holding an id and a name, both non-null.
 */
package com.ralvivel.consumer.login.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class SurveyAnswer(
    val id: String,
    val name: String
)
