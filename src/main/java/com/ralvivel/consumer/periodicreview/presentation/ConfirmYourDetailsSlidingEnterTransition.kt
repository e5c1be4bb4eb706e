/*
 * Supplies the enter animation for the confirm-your-details destination by delegating to the
 * shared slidingEnterTransition extension on the given transition scope.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.composables.slidingEnterTransition

internal object ConfirmYourDetailsSlidingEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    /**
     * As an object, one instance serves every navigation here.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return scope.slidingEnterTransition()
    }
}
