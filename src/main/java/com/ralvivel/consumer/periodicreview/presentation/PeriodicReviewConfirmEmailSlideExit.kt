package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingExitTransition

/**
 * Supplies the confirm-email exit transition as a singleton function object. Calling it with a
 * navigation transition scope yields slidingExitTransition, computed with that scope as receiver.
 */
object PeriodicReviewConfirmEmailSlideExit :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        with(scope) {
            slidingExitTransition()
        }
}
