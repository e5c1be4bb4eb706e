package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingExitTransition

/**
 * Wraps slidingExitTransition as a singleton function object for a NavBackStackEntry
 * exit-transition parameter.
 */
object SlidingExitTransition2 : AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slidingExitTransition()
}
