/*
 * Supplies the exit animation for the confirmation destination by delegating to the shared
 * slidingExitTransition extension on the given transition scope.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingExitTransition

internal object ConfirmationSlidingExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    /**
     * As an object, one instance serves every navigation away.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return scope.slidingExitTransition()
    }
}
