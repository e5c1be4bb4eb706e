/*
 * Adapts the edit-citizenship screen to the composable signature a navigation destination expects,
 * taking the animated scope and back-stack entry but forwarding only the three values captured at
 * construction.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.editcitizenship.EditCitizenshipScreen

internal class EditCitizenshipComposable(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController,
    private val junction: Junction
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry are ignored, so no route arguments are read here.
        EditCitizenshipScreen(onArchError, navController, junction)
    }
}
