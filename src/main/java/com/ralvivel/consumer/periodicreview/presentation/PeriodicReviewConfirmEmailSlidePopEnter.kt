package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopEnterTransition

/**
 * Supplies the confirm-email pop-enter transition as a singleton function object. Each call takes
 * the navigation transition scope and returns slidingPopEnterTransition built within that scope.
 */
object PeriodicReviewConfirmEmailSlidePopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        with(scope) {
            slidingPopEnterTransition()
        }
}
