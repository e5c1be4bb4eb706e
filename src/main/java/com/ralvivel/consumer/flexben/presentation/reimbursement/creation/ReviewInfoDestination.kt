/*
 * Renders ReimbursementReviewInfoScreen with three values from the constructor: the error
 * callback, a callback that takes a Home route, and the view model.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.review.ReimbursementReviewInfoScreen

/**
 * The view model is passed in rather than created for each entry, so whoever builds this class
 * decides which instance this step shares with the other creation destinations.
 */
class ReviewInfoDestination(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navigateToHome: (FlexbenDestination.Home) -> Unit,
    private val viewModel: ReimbursementCreationContentViewModel
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        ReimbursementReviewInfoScreen(
            onArchError,
            navigateToHome,
            viewModel
        )
    }
}
