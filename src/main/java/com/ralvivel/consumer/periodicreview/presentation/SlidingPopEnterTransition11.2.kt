package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopEnterTransition

/**
 * Same behaviour as SlidingPopEnterTransition3 and 7; delegates to slidingPopEnterTransition as a
 * separate singleton.
 */
object SlidingPopEnterTransition11 : AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slidingPopEnterTransition()
}
