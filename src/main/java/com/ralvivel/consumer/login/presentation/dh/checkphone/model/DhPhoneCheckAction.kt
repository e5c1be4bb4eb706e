/*
 * Phone-check inputs: initialisation with a login flag, typed code changes, an SMS autofill
 * signal, resend and edit requests.
 */
package com.ralvivel.consumer.login.presentation.dh.checkphone.model

sealed interface DhPhoneCheckAction {
    data class Init(val isLogin: Boolean) : DhPhoneCheckAction
    data class SmsCodeChanged(val code: String) : DhPhoneCheckAction
    data object SmsAutofillReceived : DhPhoneCheckAction
    /**
     * Resend carries a login flag of its own, separate from the one in Init.
     */
    data class ResendSmsClicked(val isLoginFlow: Boolean) : DhPhoneCheckAction
    data object EditClicked : DhPhoneCheckAction
}
