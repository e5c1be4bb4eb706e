/*
 * Holds one composable lambda that draws RegularCloseIcon, created once and handed out as the same
 * instance to every caller.
 */
package com.ralvivel.consumer.fundraising.contribute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ralvivel.consumer.composables.icon.RegularCloseIcon

/**
 * Kotlin initializes an object on first access, so this lambda is built once per load.
 */
internal object `ComposableSingletons$ContributeActivityKt` {
    // Shared close icon content, kept as a single composable lambda instance
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1835358988`: @Composable () -> Unit = composableLambdaInstance(
        1835358988,
        false,
        @Composable {
            RegularCloseIcon()
        }
    ) as @Composable () -> Unit
}
