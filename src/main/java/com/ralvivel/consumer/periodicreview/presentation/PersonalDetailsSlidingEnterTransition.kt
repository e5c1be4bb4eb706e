/*
 * Provides an enter transition as a stateless object typed as a function from a navigation
 * transition scope to EnterTransition, so it can be handed directly to a destination as its enter
 * animation without an extra lambda.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingEnterTransition

/**
 * Same behaviour as ConfirmYourDetailsSlidingEnterTransition, delegating to slidingEnterTransition,
 * but a distinct singleton instance.
 */
object PersonalDetailsSlidingEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slidingEnterTransition()
}
