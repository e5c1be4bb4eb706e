/*
 * Wraps the shared sliding pop exit animation as a function object, so it can stand in for a
 * transition lambda over navigation back stack entries.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

import com.ralvivel.consumer.composables.slidingPopExitTransition

internal class SlidingPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope arrives as a plain parameter and becomes the receiver, because the helper is an
     * extension on that scope type.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = scope.slidingPopExitTransition()
}
