/*
 * Wraps the pension fund search screen for navigation, forwarding the nav controller and error
 * callback; unlike the other destinations here it holds no junction.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.PensionFundSearchScreen

internal class PensionFundSearchContent(
    private val navController: NavHostController,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    /**
     * Ignores both the animated scope and the back stack entry, so no search query or other route
     * argument is passed in here.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        PensionFundSearchScreen(
            navController = navController,
            onArchError = onArchError,
        )
    }
}
