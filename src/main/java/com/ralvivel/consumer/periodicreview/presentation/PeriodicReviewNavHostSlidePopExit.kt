/*
 * Implements the exit-transition function type as a stateless singleton for back-stack pops. It
 * delegates to slidingPopExitTransition with the supplied transition scope as receiver.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

/**
 * The SlidePopExit for PeriodicReview
 */
object PeriodicReviewNavHostSlidePopExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = with(scope) {
        slidingPopExitTransition()
    }
}
