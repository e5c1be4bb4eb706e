/*
 * Supplies a pop exit transition as a singleton function value: invoking it on a navigation
 * transition scope returns whatever the shared slidingPopExitTransition extension builds for that
 * scope.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

object ConfirmYourDetailsSlidingPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slidingPopExitTransition()
}
