/*
 * Wraps CountryPhoneCodeScreen as a composable function of an animation scope and a back stack
 * entry, so an instance can serve as a navigation destination's content.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.periodicreview.presentation.countryphonecode.CountryPhoneCodeScreen

internal class CountryPhoneCodeComposable(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The screen receives just the error callback and the controller, and the scope and entry
        // stay unread.
        CountryPhoneCodeScreen(onArchError, navController)
    }
}
