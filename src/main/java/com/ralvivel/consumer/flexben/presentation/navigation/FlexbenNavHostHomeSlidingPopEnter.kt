/*
 * Exposes slidingPopEnterTransition as a function object that the nav host can use when a
 * destination reappears on back navigation.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopEnterTransition

/**
 * Delegates to slidingPopEnterTransition just like FlexbenNavHostDefaultSlidingPopEnter, so both
 * animations match.
 */
object FlexbenNavHostHomeSlidingPopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition {
        // The scope comes from the nav host and carries the initial and target back stack entries
        // for the transition being built.
        return transitionScope.slidingPopEnterTransition()
    }
}
