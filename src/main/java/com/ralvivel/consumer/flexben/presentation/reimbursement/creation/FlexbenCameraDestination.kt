/*
 * Connects a navigation back stack entry to FlexbenCameraScreen. The composable invoke extension
 * on AnimatedContentScope builds a back action that pops the controller's stack, then passes it to
 * the screen with the stored controller and error callback.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.camera.camera.FlexbenCameraScreen

class FlexbenCameraDestination(
    private val navController: NavHostController,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Back callback is remembered per controller so it keeps its identity across recompositions
        val onBack = remember(navController) {
            { navController.popBackStack(); Unit }
        }

        // The arguments are positional, so the controller, error callback and back action must
        // stay in this order.
        FlexbenCameraScreen(
            navController,
            onArchError,
            onBack
        )
    }
}
