/*
 * Wraps the edit-email screen in a callable destination object. The constructor captures the error
 * callback, navigation controller and junction once, and every invoke call passes exactly those
 * values to EditEmailScreen.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailScreen

internal class EditEmailScreenDestination(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController,
    private val junction: Junction
) {
    /**
     * Accepts the animation scope and back-stack entry of a navigation destination but ignores
     * both, so the screen receives no route arguments through this path.
     */
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry
    ) {
        EditEmailScreen(
            onArchError,
            navController,
            junction
        )
    }
}
