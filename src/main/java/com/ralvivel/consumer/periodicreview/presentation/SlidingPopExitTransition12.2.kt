package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

/**
 * Same behaviour as SlidingPopExitTransition4 and 8; delegates to slidingPopExitTransition as a
 * separate singleton.
 */
object SlidingPopExitTransition12 : AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slidingPopExitTransition()
}
