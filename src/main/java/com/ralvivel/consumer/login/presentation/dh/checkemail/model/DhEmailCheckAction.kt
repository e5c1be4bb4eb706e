/*
 * Closed set of two parameterless email-check actions, each a singleton object.
 */
package com.ralvivel.consumer.login.presentation.dh.checkemail.model

sealed interface DhEmailCheckAction {
    data object ResendEmail : DhEmailCheckAction
    data object VerifyEmail : DhEmailCheckAction
}
