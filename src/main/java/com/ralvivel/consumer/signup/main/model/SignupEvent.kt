/*
 * Signup screen events; the sole one carries a warning popup's title and message.
 */
package com.ralvivel.consumer.signup.main.model

sealed interface SignupEvent {
    data class ShowWarningPopup(val title: String, val message: String) : SignupEvent
}
