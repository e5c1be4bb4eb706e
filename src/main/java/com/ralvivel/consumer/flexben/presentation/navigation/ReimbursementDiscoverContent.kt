/*
 * Wraps the reimbursement discover screen so the navigation host can show it, forwarding the
 * stored nav controller, junction and error callback unchanged.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.discover.ReimbursementDiscoverScreen
import com.ralvivel.consumer.linking.routing.Junction

internal class ReimbursementDiscoverContent(
    private val navController: NavHostController,
    private val junction: Junction,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    /**
     * The animated scope and back stack entry are required by the destination content shape but
     * ignored, so this screen reads no route arguments.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ReimbursementDiscoverScreen(
            navController = navController,
            junction = junction,
            onArchError = onArchError
        )
    }
}
