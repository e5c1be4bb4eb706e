package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

/**
 * Supplies the confirm-email pop-exit transition as a singleton function object. Each call
 * receives the navigation transition scope and returns slidingPopExitTransition built within that
 * scope.
 */
object PeriodicReviewConfirmEmailSlidePopExit :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        with(scope) {
            slidingPopExitTransition()
        }
}
