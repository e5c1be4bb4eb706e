package com.ralvivel.consumer.login.presentation.forgotpin.loader

import androidx.compose.runtime.Composable

internal object ComposableSingletonsForgotPinLoaderScreenKt {
    /**
     * Renders the loader screen in its Error state with a bare Throwable, and continuing does
     * nothing.
     */
    val forgotPinLoaderScreenLambda: @Composable () -> Unit = {
        val state: ForgotPinLoaderState = ForgotPinLoaderState.Error(throwable = Throwable())
        ForgotPinLoaderScreenContent(
            uiState = state,
            onForgotPinAction = { }
        )
    }
}
