/*
 * Wraps the family profile screen so a navigation graph can host it, holding the junction, nav
 * controller and error callback that it forwards on each call.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.family.FlexbenFamilyProfileMainScreen
import com.ralvivel.consumer.linking.routing.Junction

internal class FlexbenFamilyProfileContent(
    private val junction: Junction,
    private val navController: NavHostController,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    /**
     * Both parameters fit a navigation destination's content signature but are never read, so no
     * route arguments reach the screen.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        FlexbenFamilyProfileMainScreen(junction = junction, navController = navController, onArchError = onArchError)
    }
}
