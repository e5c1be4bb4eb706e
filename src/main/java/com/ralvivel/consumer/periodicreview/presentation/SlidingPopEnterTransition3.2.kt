package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopEnterTransition

/**
 * Wraps slidingPopEnterTransition as a singleton function object, for use where a pop-enter lambda
 * is expected.
 */
object SlidingPopEnterTransition3 : AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slidingPopEnterTransition()
}
