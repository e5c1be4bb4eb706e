/*
 * Renders the all-purchases screen as the body of a nav host destination. It passes along the nav
 * controller and the error callback it was built with, so the screen's navigation and error
 * reporting use the host's handlers.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.AllPurchasesScreen

internal class FlexbenNavHostAllPurchases(
    private val navController: NavHostController,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    /**
     * Neither the content scope nor the back stack entry is handed to AllPurchasesScreen; only the
     * stored fields reach it.
     */
    @Composable
    operator fun invoke(
        slideAnimatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        AllPurchasesScreen(
            navController = navController,
            onArchError = onArchError,
        )
    }
}
