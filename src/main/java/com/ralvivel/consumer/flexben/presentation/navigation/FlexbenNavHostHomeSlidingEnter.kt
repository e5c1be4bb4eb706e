/*
 * Exposes slidingEnterTransition as a function object that the nav host can use as a destination's
 * enter animation.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingEnterTransition

/**
 * Delegates to slidingEnterTransition just like FlexbenNavHostDefaultSlidingEnter, so both give the
 * same animation.
 */
object FlexbenNavHostHomeSlidingEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition {
        // The scope comes from the nav host and carries the initial and target back stack entries
        // for the transition being built.
        return transitionScope.slidingEnterTransition()
    }
}
