/*
 * User inputs to the forgot-PIN flow, kept as one sealed set so that a when over them must cover
 * every case. Two carry data: a survey answer and a message header.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.models

import com.ralvivel.consumer.login.domain.models.SurveyAnswer

sealed interface ForgotPinAction {
    data object Finish : ForgotPinAction

    data object ResendPin : ForgotPinAction

    data class Answer(val answer: SurveyAnswer) : ForgotPinAction

    data object LiveSelfieUploaded : ForgotPinAction

    data class ContactUsButtonPressed(val messageHeader: String) : ForgotPinAction

    data object HelpButtonPressed : ForgotPinAction

    data object InsertPinButtonPressed : ForgotPinAction
}
