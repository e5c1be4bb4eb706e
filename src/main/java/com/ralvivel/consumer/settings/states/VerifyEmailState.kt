/*
 * Lists the email verification states: loading, success and failure with its cause, resend
 * progress and results, retry updates, and floating action button visibility.
 */
package com.ralvivel.consumer.settings.states

sealed class VerifyEmailState {
    object HideFab: VerifyEmailState()

    object HideRetry: VerifyEmailState()

    object Loading: VerifyEmailState()

    object Resending : VerifyEmailState()

    object ShowFab: VerifyEmailState()

    object Success: VerifyEmailState()

    object ResendSuccess: VerifyEmailState()

    /**
     * Carries a seconds value for the retry display.
     */
    data class UpdateRetry(val seconds: Long): VerifyEmailState()

    data class Error(val error: Throwable) : VerifyEmailState()

    object ResendError : VerifyEmailState()

}
