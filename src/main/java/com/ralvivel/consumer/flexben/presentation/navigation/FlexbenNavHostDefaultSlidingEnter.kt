/*
 * Supplies the default enter animation as a function object that the nav host can take in place of
 * a lambda.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingEnterTransition

object FlexbenNavHostDefaultSlidingEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition {
        // Returns whatever slidingEnterTransition builds for this scope, so changing that
        // extension changes this animation too.
        return transitionScope.slidingEnterTransition()
    }
}
