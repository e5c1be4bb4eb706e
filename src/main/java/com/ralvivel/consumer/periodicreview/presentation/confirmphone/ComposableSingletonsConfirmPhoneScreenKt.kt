package com.ralvivel.consumer.periodicreview.presentation.confirmphone

import androidx.compose.runtime.Composable

/**
 * One shared lambda instance, so every caller reuses the same composable.
 */
internal object ComposableSingletonsConfirmPhoneScreenKt {
    // Screen content with a default state and a no-op action handler
    internal val screenContentPreview: @Composable () -> Unit = {
        ScreenContent(
            state = ConfirmPhoneState(),
            onAction = {},
        )
    }
}
