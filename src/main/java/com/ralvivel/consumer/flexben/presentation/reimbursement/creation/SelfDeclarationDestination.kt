/*
 * Renders SelfDeclarationScreen with the error callback, controller and view model given to the
 * constructor, passed positionally in that order.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration.SelfDeclarationScreen

/**
 * Because the view model comes in from outside, any state this screen writes to it is visible to
 * every other destination built with the same instance.
 */
class SelfDeclarationDestination(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController,
    private val viewModel: ReimbursementCreationContentViewModel
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        SelfDeclarationScreen(
            onArchError,
            navController,
            viewModel
        )
    }
}
