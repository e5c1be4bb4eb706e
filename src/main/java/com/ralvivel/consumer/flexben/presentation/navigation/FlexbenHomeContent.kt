/*
 * Holds the nav controller, junction and error callback and hands them unchanged to the flexben
 * home screen whenever the navigation host composes this destination.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.home.FlexbenHomeScreen
import com.ralvivel.consumer.linking.routing.Junction

internal class FlexbenHomeContent(
    private val navController: NavHostController,
    private val junction: Junction,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    /**
     * The animated scope and back stack entry are accepted only to fit the destination signature;
     * neither reaches the screen.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        FlexbenHomeScreen(
            navController = navController,
            junction = junction,
            onArchError = onArchError
        )
    }
}
