/*
 * Email verification events: Updating and Verify each carry a code, while Resend carries an email
 * address.
 */
package com.ralvivel.consumer.settings.actions

sealed class VerifyEmailAction {
    data class Updating(val code: String) : VerifyEmailAction()
    data class Verify(val code: String) : VerifyEmailAction()
    data class Resend(val email: String) : VerifyEmailAction()
}
