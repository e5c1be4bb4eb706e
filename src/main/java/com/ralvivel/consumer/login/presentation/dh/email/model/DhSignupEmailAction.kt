/*
 * Defines the user action sent when the next button is pressed, with an optional typo override.
 */
package com.ralvivel.consumer.login.presentation.dh.email.model

sealed interface DhSignupEmailAction {

    data class NextButtonClicked(val ignoreTypo: Boolean = false): DhSignupEmailAction
}
