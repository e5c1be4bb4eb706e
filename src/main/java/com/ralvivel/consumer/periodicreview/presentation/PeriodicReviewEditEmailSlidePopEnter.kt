/*
 * Provides the edit-email pop-enter transition as a singleton function object. Invoking it with
 * the transition scope returns slidingPopEnterTransition, evaluated with that scope as receiver.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopEnterTransition

object PeriodicReviewEditEmailSlidePopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = with(scope) {
        slidingPopEnterTransition()
    }
}
