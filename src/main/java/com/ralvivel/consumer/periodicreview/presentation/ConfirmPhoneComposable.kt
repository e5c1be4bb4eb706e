/*
 * Wraps ConfirmPhoneScreen as a composable function of an animation scope and a back stack entry,
 * so an instance can be used where a navigation destination expects content of that shape.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.confirmphone.ConfirmPhoneScreen

internal class ConfirmPhoneComposable(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController,
    private val junction: Junction
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither the scope nor the entry is passed on; the screen gets only the three values
        // given to the constructor.
        ConfirmPhoneScreen(onArchError, navController, junction)
    }
}
