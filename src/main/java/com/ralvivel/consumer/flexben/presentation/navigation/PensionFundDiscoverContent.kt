/*
 * Hosts the pension fund discover screen as a navigation destination; the class only stores the
 * three dependencies and forwards them by name.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.pension_fund.discover.PensionFundDiscoverScreen
import com.ralvivel.consumer.linking.routing.Junction

internal class PensionFundDiscoverContent(
    private val navController: NavHostController,
    private val junction: Junction,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    /**
     * Neither parameter is read; they exist so this method fits a destination content slot, and
     * the screen gets only the stored values.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        PensionFundDiscoverScreen(
            navController = navController,
            junction = junction,
            onArchError = onArchError
        )
    }
}
