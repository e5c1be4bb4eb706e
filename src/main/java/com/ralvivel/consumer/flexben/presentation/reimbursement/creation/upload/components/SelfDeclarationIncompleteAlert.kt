/*
 * Warns that a self-declaration is incomplete, using SatisDialog with localized title, message and
 * button text and passing the caller's callbacks straight through.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.resources.R

@Composable
internal fun SelfDeclarationIncompleteAlert(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The caller's onConfirm becomes SatisDialog's onConfirmation and goes with the continue
    // label, while the generic cancel label goes with onDismiss.
    SatisDialog(
        title = stringResource(id = R.string.flexben_partial_sd_alert_title),
        description = stringResource(id = R.string.flexben_partial_sd_alert_message),
        confirmationText = stringResource(id = R.string.flexben_partial_sd_alert_continue),
        dismissText = stringResource(id = R.string.generic_cancel),
        onDismiss = onDismiss,
        onConfirmation = onConfirm,
    )
}
