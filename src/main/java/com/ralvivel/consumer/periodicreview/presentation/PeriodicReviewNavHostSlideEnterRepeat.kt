/*
 * Gives the repeat case its own stateless enter-transition object. Its body matches
 * PeriodicReviewNavHostSlideEnter, calling slidingEnterTransition with the given scope as
 * receiver, so both currently produce the same animation.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingEnterTransition

/**
 * The SlideEnter for PeriodicReview Repeat
 */
object PeriodicReviewNavHostSlideEnterRepeat : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        with(scope) {
            slidingEnterTransition()
        }
}
