/*
 * Builds the forward enter transition for this step by handing the scope to the common sliding
 * helper. As an object it holds no state and never changes between calls.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

import com.ralvivel.consumer.composables.slidingEnterTransition

internal object ReimbursementCreationPreviewSlideEnter :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    /**
     * Delegates to slidingEnterTransition, the same helper ReimbursementCreationCameraSlideEnter
     * uses. Both screens therefore enter identically unless one object stops calling that helper.
     */
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition = transitionScope.slidingEnterTransition()
}
