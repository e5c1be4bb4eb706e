/*
 * Supplies the default pop-enter animation, used when a screen reappears after a back navigation,
 * as a function object for the nav host.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingPopEnterTransition

object FlexbenNavHostDefaultSlidingPopEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition {
        // Returns slidingPopEnterTransition for this scope, so changing that extension changes
        // this animation too.
        return transitionScope.slidingPopEnterTransition()
    }
}
