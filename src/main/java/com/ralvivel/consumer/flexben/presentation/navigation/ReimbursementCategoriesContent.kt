/*
 * Exposes the reimbursement categories screen as a navigation destination, handing it the nav
 * controller, error callback and junction on every composition.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.categories.ReimbursementCategoriesScreen
import com.ralvivel.consumer.linking.routing.Junction

/**
 * navController and onArchError are public properties, so other code can read them, while junction
 * stays private.
 */
internal class ReimbursementCategoriesContent(
    val navController: NavHostController,
    val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val junction: Junction
) {
    /**
     * Both parameters go unused; only the stored values reach the screen.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ReimbursementCategoriesScreen(
            navController = navController,
            onArchError = onArchError,
            junction = junction
        )
    }
}
