/*
 * Shows the notifications dialog, with its title, description and both button labels taken from
 * string resources. It passes the two caller callbacks through to SatisDialog, and it holds no
 * state of its own.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun GoToSettingsDialog(
    onDismiss: () -> Unit,
    goToSettings: () -> Unit,
) {
    // Confirming runs goToSettings. onDismiss is handed on unchanged, so SatisDialog decides which
    // user actions count as dismissal.
    SatisDialog(
        title = stringResource(R.string.periodic_review_notifications_dialog_title),
        description = stringResource(R.string.periodic_review_notifications_dialog_description),
        confirmationText = stringResource(R.string.periodic_review_notifications_dialog_confirm),
        dismissText = stringResource(R.string.periodic_review_notifications_dialog_cancel),
        onDismiss = onDismiss,
        onConfirmation = goToSettings,
    )
}

@Preview
@Composable
private fun GoToSettingsDialogPreview() {
    // Both callbacks do nothing, so the preview shows only the layout and text.
    SatisTheme {
        GoToSettingsDialog(
            onDismiss = {},
            goToSettings = {},
        )
    }
}
