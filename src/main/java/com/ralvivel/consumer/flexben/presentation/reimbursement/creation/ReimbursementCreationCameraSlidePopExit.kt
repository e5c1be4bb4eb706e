/*
 * Builds the exit transition used when navigating back from a shared sliding helper. Function1
 * lets this singleton stand in for a lambda with the scope as receiver.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

import com.ralvivel.consumer.composables.slidingPopExitTransition

internal object ReimbursementCreationCameraSlidePopExit :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * Returns slidingPopExitTransition for the given scope. The Review and Upload pop-exit objects
     * call this same helper, so changing it affects all three.
     */
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition = transitionScope.slidingPopExitTransition()
}
