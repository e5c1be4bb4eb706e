/*
 * Asks the user to confirm deleting a document, filling SatisDialog with localized strings and
 * forwarding the caller's two callbacks unchanged.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.upload.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.resources.R

@Composable
internal fun DocumentDeleteAlertDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The caller's onConfirm is passed as SatisDialog's onConfirmation and goes with the
    // yes-I-am-sure label, while the continue-editing label goes with onDismiss.
    SatisDialog(
        title = stringResource(id = R.string.flexben_delete_document_alert_title),
        description = stringResource(id = R.string.flexben_delete_document_alert_description),
        confirmationText = stringResource(id = R.string.generic_yes_i_am_sure),
        dismissText = stringResource(id = R.string.generic_continue_editing),
        onDismiss = onDismiss,
        onConfirmation = onConfirm,
    )
}
