/*
 * Provides an enter transition as a stateless object whose type matches a function from a
 * navigation transition scope to EnterTransition, so the object itself can be passed to a
 * destination without wrapping it in a lambda.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingEnterTransition

/**
 * Same behaviour as ConfirmYourDetailsSlidingEnterTransition and
 * PersonalDetailsSlidingEnterTransition; delegates to slidingEnterTransition as a separate
 * singleton.
 */
object ConfirmationSlidingEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slidingEnterTransition()
}
