/*
 * Lists the forgot-PIN flow's screens as serializable, type-safe navigation routes; three of them
 * carry no arguments.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.navigation

import com.ralvivel.consumer.login.domain.models.SurveyQuestion
import kotlinx.serialization.Serializable

sealed interface ForgotPinDestination {
    @Serializable
    data object Loader : ForgotPinDestination

    /**
     * AnswerList carries a SurveyQuestion, so its route needs a custom NavType such as
     * ForgotPinNavTypes.surveyQuestion.
     */
    @Serializable
    data class AnswerList(
        val surveyQuestion: SurveyQuestion,
    ) : ForgotPinDestination

    @Serializable
    data object RecoveryCompleted : ForgotPinDestination

    @Serializable
    data object RequestReceived : ForgotPinDestination
}
