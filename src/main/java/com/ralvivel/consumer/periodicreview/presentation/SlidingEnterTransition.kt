/*
 * Wraps the shared sliding enter animation as a function object, so it can be passed wherever a
 * transition lambda over navigation back stack entries is expected.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

import com.ralvivel.consumer.composables.slidingEnterTransition

internal class SlidingEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The scope arrives as a plain parameter and becomes the receiver, because the helper is an
     * extension on that scope type.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = scope.slidingEnterTransition()
}
