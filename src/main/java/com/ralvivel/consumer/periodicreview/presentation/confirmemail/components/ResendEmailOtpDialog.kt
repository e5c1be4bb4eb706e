/*
 * Compose dialog offering to resend the email code, wrapping SatisDialog with localized strings;
 * the caller owns both outcomes, as onCancelClick becomes the dialog's onDismiss and
 * onConfirmClick its confirmation.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmemail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ResendEmailOtpDialog(
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    SatisDialog(
        title = AnnotatedString(stringResource(R.string.signup_email_not_received)),
        description = AnnotatedString.fromHtml(stringResource(R.string.login_email_help_msg_cdata)),
        confirmationText = stringResource(R.string.signup_email_resend),
        dismissText = stringResource(R.string.generic_cancel),
        onDismiss = onCancelClick,
        onConfirmation = onConfirmClick
    )
}

/**
 * Preview-only render inside the theme with no-op handlers.
 */
@Composable
@Preview
private fun ResendEmailOtpDialogPreview() {
    SatisTheme {
        ResendEmailOtpDialog(
            onCancelClick = {  },
            onConfirmClick = {  }
        )
    }
}
