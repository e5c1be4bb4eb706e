/*
 * Exposes slidingExitTransition as a function object that the nav host can use as a destination's
 * exit animation.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingExitTransition

/**
 * Delegates to slidingExitTransition just like FlexbenNavHostDefaultSlidingExit, so both give the
 * same animation.
 */
object FlexbenNavHostHomeSlidingExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition {
        // The scope comes from the nav host and carries the initial and target back stack entries
        // for the transition being built.
        return transitionScope.slidingExitTransition()
    }
}
