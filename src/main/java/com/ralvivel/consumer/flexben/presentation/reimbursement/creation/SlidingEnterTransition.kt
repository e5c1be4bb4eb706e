/*
 * Wraps slidingEnterTransition as one shared function object, so it can be passed wherever a
 * function from a NavBackStackEntry transition scope to an EnterTransition is expected.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

import com.ralvivel.consumer.composables.slidingEnterTransition

object SlidingEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        return transitionScope.slidingEnterTransition()
    }
}
