/*
 * One-off outcomes of the forgot-PIN flow for the screen to act on. They are a help sheet,
 * finishing with an Int result, or navigation to one of six destinations, some of which carry the
 * data the next screen needs.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.models

import com.ralvivel.consumer.login.domain.models.SurveyQuestion

sealed interface ForgotPinEvent {
    data object ShowHelpBottomSheet : ForgotPinEvent

    data class Finish(val result: Int) : ForgotPinEvent

    data class NavigateToLiveSelfie(val isPassive: Boolean, val questionUrl: String) : ForgotPinEvent

    data class NavigateToBankList(val surveyQuestion: SurveyQuestion) : ForgotPinEvent

    data class NavigateToGeneralSupport(val messageHeader: String) : ForgotPinEvent

    data object NavigateToChatBot : ForgotPinEvent

    data object NavigateToRecoveryCompleted : ForgotPinEvent

    data object NavigateToSelfieCompleted : ForgotPinEvent
}
