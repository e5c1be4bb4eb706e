/*
 * Wraps the confirmation screen as a navigation destination composable; unlike the other screens
 * it holds only the error callback, so the screen gets no controller or Junction.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.periodicreview.presentation.confirmation.ConfirmationScreen

internal class ConfirmationComposable(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Scope and entry are unused; only the error callback reaches the screen.
        ConfirmationScreen(onArchError)
    }
}
