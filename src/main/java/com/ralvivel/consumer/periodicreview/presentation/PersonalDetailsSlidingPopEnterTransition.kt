/*
 * Wraps the slidingPopEnterTransition extension as a stateless object typed as a function from a
 * navigation transition scope to EnterTransition, so it can be handed directly to a destination's
 * transition parameter.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopEnterTransition

/**
 * Same behaviour as ConfirmYourDetailsSlidingPopEnterTransition, delegating to
 * slidingPopEnterTransition, but a distinct singleton instance.
 */
object PersonalDetailsSlidingPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slidingPopEnterTransition()
}
