package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

/**
 * Same behaviour as SlidingPopExitTransition4, delegating to slidingPopExitTransition, but a
 * distinct singleton instance.
 */
object SlidingPopExitTransition8 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slidingPopExitTransition()
}
