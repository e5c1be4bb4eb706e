/*
 * Actions the signup screen reacts to: startup, navigation destination changes, warning popup
 * requests and activity teardown.
 */
package com.ralvivel.consumer.signup.main.model

sealed interface SignupAction {
    data class Init(val isFromPeriodicReview: Boolean = false) : SignupAction
    data class DestinationChanged(val id: Int) : SignupAction
    data class ShowWarningPopup(val title: String, val message: String) : SignupAction
    data object ActivityDestroyed : SignupAction
}
