/*
 * One-shot navigation outcomes that the view model emits for the sheet to carry out.
 */
package com.ralvivel.consumer.signup.help

sealed interface SignupHelpEvent {
    data object NavigateToChatBot: SignupHelpEvent
    data object NavigateToGeneralSupport: SignupHelpEvent
}
