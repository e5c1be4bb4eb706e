/*
 * Renders the purchase detail screen as a nav host destination. It passes along the stored nav
 * controller, Junction and error callback, so the detail screen navigates and reports errors
 * through the host's shared instances.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.PurchaseDetailScreen
import com.ralvivel.consumer.linking.routing.Junction

internal class FlexbenNavHostPurchaseDetail(
    private val navController: NavHostController,
    private val junction: Junction,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    /**
     * The back stack entry is not read here, so any purchase-specific data the screen shows does
     * not come through this wrapper.
     */
    @Composable
    operator fun invoke(
        slideAnimatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        PurchaseDetailScreen(
            navController = navController,
            junction = junction,
            onArchError = onArchError,
        )
    }
}
