/*
 * Sealed set of actions for the contact-us screen; each carries the entered email and message
 * text.
 */
package com.ralvivel.customer.contactus.models

sealed interface ContactUsAction {
    data class SendButtonPressed(val email: String, val message: String) : ContactUsAction

    data class SendAuthMessage(
        val ignoreEmailValidation: Boolean,
        val message: String,
        val email: String,
    ) : ContactUsAction
}
