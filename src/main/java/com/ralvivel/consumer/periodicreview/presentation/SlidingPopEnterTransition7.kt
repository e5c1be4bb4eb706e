package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopEnterTransition

/**
 * Same behaviour as SlidingPopEnterTransition3, delegating to slidingPopEnterTransition, but a
 * distinct singleton instance.
 */
object SlidingPopEnterTransition7 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slidingPopEnterTransition()
}
