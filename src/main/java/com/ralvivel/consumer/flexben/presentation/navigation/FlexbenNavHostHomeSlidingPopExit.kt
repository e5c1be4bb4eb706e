/*
 * Exposes slidingPopExitTransition as a function object that the nav host can use when a
 * destination is popped off the back stack.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

/**
 * Delegates to slidingPopExitTransition just like FlexbenNavHostDefaultSlidingPopExit, so both
 * animations match.
 */
object FlexbenNavHostHomeSlidingPopExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition {
        // The scope comes from the nav host and carries the initial and target back stack entries
        // for the transition being built.
        return transitionScope.slidingPopExitTransition()
    }
}
