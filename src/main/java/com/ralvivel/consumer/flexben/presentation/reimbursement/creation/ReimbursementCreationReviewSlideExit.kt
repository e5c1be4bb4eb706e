/*
 * Builds the forward exit transition for this step by delegating to the shared sliding helper.
 * Function1 over the scope matches a receiver-lambda transition parameter, so the singleton can be
 * passed directly.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

import com.ralvivel.consumer.composables.slidingExitTransition

internal object ReimbursementCreationReviewSlideExit :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * Calls slidingExitTransition, the same helper used by ReimbursementCreationCameraSlideExit,
     * so the timing and direction of this exit live in that helper.
     */
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition = transitionScope.slidingExitTransition()
}
