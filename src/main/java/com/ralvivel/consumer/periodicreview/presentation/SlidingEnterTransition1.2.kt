package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingEnterTransition

/**
 * Wraps slidingEnterTransition as a singleton function object, usable wherever a NavBackStackEntry
 * enter-transition lambda is expected.
 */
object SlidingEnterTransition1 : AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slidingEnterTransition()
}
