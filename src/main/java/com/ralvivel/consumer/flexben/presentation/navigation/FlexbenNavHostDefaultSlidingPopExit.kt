/*
 * Supplies the default pop-exit animation, used when a screen leaves on back navigation, as a
 * function object for the nav host.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopExitTransition

object FlexbenNavHostDefaultSlidingPopExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition {
        // Returns slidingPopExitTransition for this scope, so changing that extension changes this
        // animation too.
        return transitionScope.slidingPopExitTransition()
    }
}
