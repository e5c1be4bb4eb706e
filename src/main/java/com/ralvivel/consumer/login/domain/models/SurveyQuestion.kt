/*
 * Serializable survey question with its answers, an optional type and status, a URL and a
 * passive-liveliness flag.
 */
package com.ralvivel.consumer.login.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class SurveyQuestion(
    val id: String,
    val name: String,
    val answers: List<SurveyAnswer>,
    val type: Type?,
    val status: Status?,
    val url: String,
    val usePassiveLiveliness: Boolean,
) {
    /**
     * The status field is nullable, so callers must also handle a question without one.
     */
    enum class Status {
        ASSIGNED,
        COMPLETED,
    }

    enum class Type {
        MULTIPLE_CHOICE,
        PICTURE,
    }
}
