/*
 * Holds the error callback, navigation controller and Junction once, then renders the upload
 * document screen with them from a composable extension on AnimatedContentScope.
 */
package com.ralvivel.consumer.periodicreview.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.periodicreview.presentation.uploaddocument.UploadDocumentScreen

internal class UploadDocumentScreenContent(
    private val onArchError: (BaseViewModel.ExceptionData) -> Unit,
    private val navController: NavHostController,
    private val junction: Junction,
) {

    @Composable
    fun AnimatedContentScope.UploadDocumentScreen(
        backStackEntry: NavBackStackEntry,
    ) {
        // This call resolves to the imported top-level UploadDocumentScreen, not to this member,
        // because its named arguments do not match this member's parameters.
        UploadDocumentScreen(
            onArchError = onArchError,
            navController = navController,
            junction = junction,
        )
    }
}
