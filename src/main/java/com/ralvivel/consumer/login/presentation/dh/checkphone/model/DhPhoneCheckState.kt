/*
 * Immutable phone-check state whose defaults mean idle, an empty code and a disabled resend
 * button.
 */
package com.ralvivel.consumer.login.presentation.dh.checkphone.model

data class DhPhoneCheckState(
    val loading: Boolean = false,
    val smsCode: String = "",
    val resendButtonText: String = "",
    val resendButtonEnabled: Boolean = false
)
