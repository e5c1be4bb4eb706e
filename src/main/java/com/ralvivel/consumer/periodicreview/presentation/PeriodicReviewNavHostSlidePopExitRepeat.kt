/*
 * Gives the repeat case its own stateless pop-exit transition object. Its body matches
 * PeriodicReviewNavHostSlidePopExit, calling slidingPopExitTransition with the given scope, so
 * both currently yield identical animations.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

/**
 * The SlidePopExit for PeriodicReview Repeat
 */
object PeriodicReviewNavHostSlidePopExitRepeat : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = with(scope) {
        slidingPopExitTransition()
    }
}
