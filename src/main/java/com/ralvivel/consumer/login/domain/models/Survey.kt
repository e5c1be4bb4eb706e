/*
 * Serializable survey record whose question, state and result may each be null.
 */
package com.ralvivel.consumer.login.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class Survey(
    val id: String,
    val question: SurveyQuestion?,
    val state: State?,
    val result: Result?
) {
    enum class State {
        CREATION, OPENED, CLOSED
    }

    /**
     * Outcome of the survey, kept apart from its lifecycle State.
     */
    enum class Result {
        IN_PROGRESS, SUCCESS, FAILURE, DENIED
    }
}
