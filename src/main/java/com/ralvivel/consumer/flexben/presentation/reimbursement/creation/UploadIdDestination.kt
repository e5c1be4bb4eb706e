/*
 * Renders UploadIdScreen with the error callback, controller and view model from the constructor.
 * As with the other creation destinations, the view model instance is chosen by whoever builds
 * this class.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.UploadIdScreen

class UploadIdDestination(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController,
    private val viewModel: ReimbursementCreationContentViewModel
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        UploadIdScreen(
            onArchError,
            navController,
            viewModel
        )
    }
}
