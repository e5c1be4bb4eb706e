/*
 * Supplies the animation shown when the edit-citizenship destination leaves because of a back pop,
 * delegating to the shared slidingPopExitTransition extension on the scope.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

internal object EditCitizenshipSlidingPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

    /**
     * The scope is passed through unchanged; nothing is chosen here.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return scope.slidingPopExitTransition()
    }
}
