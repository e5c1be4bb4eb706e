/*
 * Implements the enter-transition function type as a stateless singleton, so one instance can be
 * passed wherever such a lambda is expected. It delegates to slidingEnterTransition with the given
 * scope as receiver.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingEnterTransition

/**
 * The SlideEnter for PeriodicReview
 */
object PeriodicReviewNavHostSlideEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = with(scope) {
        slidingEnterTransition()
    }
}
