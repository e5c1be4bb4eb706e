/*
 * Implements the enter-transition function type as a stateless singleton for back-stack pops. It
 * delegates to slidingPopEnterTransition, called with the supplied transition scope as receiver.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopEnterTransition

/**
 * The SlidePopEnter for PeriodicReview
 */
object PeriodicReviewNavHostSlidePopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = with(scope) {
        slidingPopEnterTransition()
    }
}
