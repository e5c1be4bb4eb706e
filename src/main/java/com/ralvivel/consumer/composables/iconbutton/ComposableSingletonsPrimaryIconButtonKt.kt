/*
 * Holds three composable lambdas, each drawing HotdogMenuIcon with no arguments; as object
 * properties, each is created once and the same instance is returned on every read.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.icon.HotdogMenuIcon

/**
 * Shared composable lambdas used by the primary icon button.
 */
object ComposableSingletonsPrimaryIconButtonKt {
    internal val lambda234305847: @Composable() () -> Unit = {
        HotdogMenuIcon()
    }

    /**
     * Draws the same content as lambda234305847, but is a separate lambda instance, so the two are
     * not the same object.
     */
    internal val lambda687141624: @Composable() () -> Unit = {
        HotdogMenuIcon()
    }

    internal val lambda1998375087: @Composable() () -> Unit = {
        HotdogMenuIcon()
    }
}
