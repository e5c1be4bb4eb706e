/*
 * Holds a composable lambda showing GoToSettingsDialog whose dismiss and settings callbacks do
 * nothing.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components

import androidx.compose.runtime.Composable

internal val goToSettingsDialogContent: @Composable () -> Unit = {
    GoToSettingsDialog(
        onDismiss = {},
        goToSettings = {},
    )
}
