/*
 * Renders UploadReimbursementDocumentScreen. It forwards the controller, the Junction, the view
 * model, the error callback and a back hook from the constructor, in that positional order.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.UploadReimbursementDocumentScreen
import com.ralvivel.consumer.linking.routing.Junction

class UploadReimbursementDocumentDestination(
    private val navController: NavHostController,
    private val junction: Junction,
    private val viewModel: ReimbursementCreationContentViewModel,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val beforeBackNavigationAction: (() -> Boolean) -> Unit
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // beforeBackNavigationAction receives a function that returns Boolean. This class only
        // passes it through, so when that function runs and what its result means are decided by
        // whoever supplied the callback.
        UploadReimbursementDocumentScreen(navController, junction, viewModel, onArchError, beforeBackNavigationAction)
    }
}
