package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingExitTransition

/**
 * Same behaviour as SlidingExitTransition2 and 6; delegates to slidingExitTransition as a separate
 * singleton.
 */
object SlidingExitTransition10 : AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slidingExitTransition()
}
