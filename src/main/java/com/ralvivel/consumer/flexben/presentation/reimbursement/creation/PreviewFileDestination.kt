/*
 * Renders PreviewFileScreen for one back stack entry. The Preview route is read back from the
 * entry, and its image string becomes a Uri that goes to the screen with the controller and error
 * callback.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation

import android.net.Uri

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.presentation.camera.preview.PreviewFileScreen
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination

class PreviewFileDestination(
    private val navController: NavHostController,
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val args = backStackEntry.toRoute<FlexbenDestination.Preview>()
        // Uri.parse does not validate its input, so a malformed string still gives a Uri object
        // here instead of throwing.
        val uri = Uri.parse(args.image)

        PreviewFileScreen(
            navController,
            uri,
            onArchError
        )
    }
}
