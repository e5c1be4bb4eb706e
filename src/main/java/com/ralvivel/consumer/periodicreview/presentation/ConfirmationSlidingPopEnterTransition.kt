/*
 * Supplies the animation shown when the confirmation destination reappears after a back pop,
 * delegating to the shared slidingPopEnterTransition extension on the scope.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopEnterTransition

internal object ConfirmationSlidingPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    /**
     * The scope is passed through unchanged; nothing is chosen here.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return scope.slidingPopEnterTransition()
    }
}
