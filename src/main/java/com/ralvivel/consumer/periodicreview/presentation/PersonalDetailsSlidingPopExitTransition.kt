/*
 * Wraps the slidingPopExitTransition extension in an object of function type, so a destination can
 * take it as an exit transition; each call forwards the given navigation transition scope and
 * returns the extension's result.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

/**
 * Same behaviour as ConfirmYourDetailsSlidingPopExitTransition, delegating to
 * slidingPopExitTransition, but a distinct singleton instance.
 */
object PersonalDetailsSlidingPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slidingPopExitTransition()
}
