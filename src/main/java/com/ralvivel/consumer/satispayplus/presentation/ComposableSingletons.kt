package com.ralvivel.consumer.satispayplus.presentation

import androidx.compose.runtime.Composable

/**
 * A Kotlin object val is initialised once, so every use of this lambda shares the same instance.
 */
internal object ComposableSingletons {

    internal object RalvivelPlusScreenKt {
        // Screen content with a default state and no-op callbacks
        internal val lambda1602394660: @Composable () -> Unit = {
            val state = RalvivelPlusState()
            ScreenContent(
                state,
                {},
                {},
                {}
            )
        }
    }
}
