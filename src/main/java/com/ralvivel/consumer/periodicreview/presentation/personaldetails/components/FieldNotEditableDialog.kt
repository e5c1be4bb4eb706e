/*
 * Wraps SatisDialog with fixed string resources for the title, message, support-email confirm
 * label and cancel label. onContactUsClick is wired as the confirmation and onDismiss as the
 * dismissal. The dialog keeps no state of its own, so hiding it is up to the caller.
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FieldNotEditableDialog(onDismiss: () -> Unit, onContactUsClick: () -> Unit) {

    SatisDialog(
        title = stringResource(R.string.error_generic_title),
        description = stringResource(R.string.periodic_review_name_alert_message),
        confirmationText = stringResource(R.string.support_email_button_title),
        dismissText = stringResource(R.string.periodic_review_notifications_dialog_cancel),
        onDismiss = onDismiss,
        onConfirmation = onContactUsClick
    )
}

@Preview
@Composable
private fun FieldNotEditableDialogPreview() {
    SatisTheme {
        // SatisTheme wraps the preview so that theme values resolve, and the empty callbacks leave
        // both buttons inert.
        FieldNotEditableDialog(onDismiss = {}, onContactUsClick = {})
    }
}
