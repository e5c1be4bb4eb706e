/*
 * Implements the exit-transition function type as a stateless singleton, so one instance can be
 * passed wherever such a lambda is expected. It delegates to slidingExitTransition with the given
 * scope as receiver.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingExitTransition

/**
 * The SlideExit for PeriodicReview
 */
object PeriodicReviewNavHostSlideExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = with(scope) {
        slidingExitTransition()
    }
}
