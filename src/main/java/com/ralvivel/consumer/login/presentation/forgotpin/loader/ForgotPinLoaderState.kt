/*
 * Closed set of loader states: the singleton Loading, or Error holding any Throwable.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.loader

sealed interface ForgotPinLoaderState {
    data object Loading : ForgotPinLoaderState

    data class Error(val throwable: Throwable) : ForgotPinLoaderState
}
