/*
 * Adapts the learn-more screen into a navigation destination, forwarding only an error callback
 * and a junction; no nav controller is held.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.learn_more.FlexbenLearnMoreScreen
import com.ralvivel.consumer.linking.routing.Junction

internal class FlexbenLearnMoreContent(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val junction: Junction
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Arguments are passed by position, so the error callback must stay first and the junction
        // second.
        FlexbenLearnMoreScreen(onArchError, junction)
    }
}
