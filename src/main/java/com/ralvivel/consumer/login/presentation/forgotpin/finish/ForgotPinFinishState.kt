/*
 * Immutable state with a retry button label, defaulting to empty text, and an enabled flag,
 * defaulting to true.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.finish

data class ForgotPinFinishState(
    val retryButtonText: String = "",
    val retryButtonEnabled: Boolean = true
)
