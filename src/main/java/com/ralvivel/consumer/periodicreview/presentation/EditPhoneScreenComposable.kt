/*
 * Wraps EditPhoneScreen as a composable function of an animation scope and a back stack entry,
 * which matches the content shape a navigation destination takes.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.editphone.EditPhoneScreen

internal class EditPhoneScreenComposable(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController,
    private val junction: Junction
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each recomposition calls the screen with the same callback, controller and junction held
        // from the constructor, and nothing is read from the entry.
        EditPhoneScreen(onArchError, navController, junction)
    }
}
