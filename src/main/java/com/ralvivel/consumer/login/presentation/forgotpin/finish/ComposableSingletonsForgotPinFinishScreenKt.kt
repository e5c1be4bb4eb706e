package com.ralvivel.consumer.login.presentation.forgotpin.finish

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.resources.R

/**
 * Holds one lambda that renders the finish screen with the resend label, the flag false, and a
 * click that does nothing.
 */
internal object ComposableSingletonsForgotPinFinishScreenKt {
    val forgotPinFinishScreenLambda: @Composable () -> Unit = {
        val state =
            ForgotPinFinishState(retryButtonText = stringResource(id = R.string.signup_phone_resend))
        ForgotPinFinishScreenContent(uiState = state, inProgress = false, onForgotPinAction = { })
    }
}
