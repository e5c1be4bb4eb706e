/*
 * Renders the reimbursement types screen as a nav host destination. It passes along the stored nav
 * controller, error callback and Junction, so the screen's navigation, error reporting and routing
 * go through the host's shared instances.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.ReimbursementTypesScreen
import com.ralvivel.consumer.linking.routing.Junction

internal class FlexbenNavHostReimbursementTypes(
    private val navController: NavHostController,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val junction: Junction,
) {
    /**
     * The content scope and back stack entry are not forwarded, so the screen depends only on the
     * three constructor values.
     */
    @Composable
    operator fun invoke(
        slideAnimatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        ReimbursementTypesScreen(
            navController = navController,
            onArchError = onArchError,
            junction = junction,
        )
    }
}
