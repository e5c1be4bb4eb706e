/*
 * Routes the fringe conversion discover screen into navigation by keeping its nav controller,
 * junction and error callback and passing them on each composition.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.FringeConversionScreen
import com.ralvivel.consumer.linking.routing.Junction

internal class FringeConversionContent(
    private val navController: NavHostController,
    private val junction: Junction,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    /**
     * Runs inside the destination's animated scope yet ignores it and the back stack entry, so the
     * screen reads no route arguments from here.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        FringeConversionScreen(
            navController = navController,
            junction = junction,
            onArchError = onArchError
        )
    }
}
