/*
 * Exposes an exit transition as a stateless function object: given the transition scope of a
 * navigation change between back stack entries, it returns the result of that scope's
 * slidingExitTransition extension.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingExitTransition

/**
 * Same behaviour as ConfirmYourDetailsSlidingExitTransition, delegating to slidingExitTransition,
 * but a distinct singleton.
 */
object PersonalDetailsSlidingExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slidingExitTransition()
}
