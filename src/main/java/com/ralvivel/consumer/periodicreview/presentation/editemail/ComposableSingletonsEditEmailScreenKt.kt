package com.ralvivel.consumer.periodicreview.presentation.editemail

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$EditEmailScreenKt` {
    /**
     * Single shared instance that renders ScreenContent with default state and ignores every
     * action.
     */
    val `lambda$1540427721`: @Composable () -> Unit = {
        ScreenContent(
            state = EditEmailState(),
            onAction = {}
        )
    }
}
