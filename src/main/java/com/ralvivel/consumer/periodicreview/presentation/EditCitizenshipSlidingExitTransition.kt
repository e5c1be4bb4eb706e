/*
 * Exposes the shared slidingExitTransition as a function object, so it fits where an
 * exit-transition lambda over navigation entries is expected. Each invoke delegates to the scope
 * it is given.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingExitTransition

internal object EditCitizenshipSlidingExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return scope.slidingExitTransition()
    }
}
