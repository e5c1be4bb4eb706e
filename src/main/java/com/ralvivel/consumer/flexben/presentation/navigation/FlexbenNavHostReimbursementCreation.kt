/*
 * Renders the reimbursement creation screen as a nav host destination and wires its
 * add-beneficiary action to the family profile route. The home callback and Junction pass through
 * untouched, and the screen itself decides when to call navigateToHome.
 */
package com.ralvivel.consumer.flexben.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.ReimbursementCreationContentScreen
import com.ralvivel.consumer.linking.routing.Junction

/**
 * navigateToHome takes a FlexbenDestination.Home value, so the caller chooses the home route's
 * arguments rather than this wrapper.
 */
internal class FlexbenNavHostReimbursementCreation(
    private val navController: NavHostController,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navigateToHome: (FlexbenDestination.Home) -> Unit,
    private val junction: Junction,
) {
    /**
     * Recomposition with the same controller reuses the navigation lambda, so the screen receives
     * the same onAddBeneficiary instance each time.
     */
    @Composable
    operator fun invoke(
        slideAnimatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Kept across recompositions until the nav controller changes
        val toFamilyProfile = remember(navController) {
            { navController.navigate(FlexbenDestination.FlexbenFamilyProfile) }
        }
        // Tapping add beneficiary pushes FlexbenFamilyProfile on top of this screen, so going back
        // returns to the unfinished reimbursement.
        ReimbursementCreationContentScreen(
            navController = navController,
            onArchError = onArchError,
            onAddBeneficiary = toFamilyProfile,
            navigateToHome = navigateToHome,
            junction = junction,
        )
    }
}
