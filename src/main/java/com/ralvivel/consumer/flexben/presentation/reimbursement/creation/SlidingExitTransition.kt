/*
 * Wraps slidingExitTransition as one shared function object, so it can be passed wherever a
 * function from a NavBackStackEntry transition scope to an ExitTransition is expected.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

import com.ralvivel.consumer.composables.slidingExitTransition

object SlidingExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition {
        return transitionScope.slidingExitTransition()
    }
}
