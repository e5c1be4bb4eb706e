/*
 * Supplies the default exit animation as a function object that the nav host can take in place of
 * a lambda.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingExitTransition

object FlexbenNavHostDefaultSlidingExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition {
        // Returns whatever slidingExitTransition builds for this scope, so changing that extension
        // changes this animation too.
        return transitionScope.slidingExitTransition()
    }
}
