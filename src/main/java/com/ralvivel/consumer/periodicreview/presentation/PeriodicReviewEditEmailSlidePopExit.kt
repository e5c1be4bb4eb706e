/*
 * Provides the edit-email pop-exit transition as a singleton function object. Invoking it with the
 * transition scope returns slidingPopExitTransition, evaluated with that scope as receiver.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

object PeriodicReviewEditEmailSlidePopExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = with(scope) {
        slidingPopExitTransition()
    }
}
