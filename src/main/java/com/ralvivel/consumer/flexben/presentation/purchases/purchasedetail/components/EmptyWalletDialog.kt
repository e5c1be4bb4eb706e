/*
 * Shows an alert dialog for the empty wallet case. It fills SatisDialog's title, message and both
 * button labels from string resources and passes the two callbacks straight through. A preview
 * renders it inside SatisTheme with no-op handlers.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun EmptyWalletDialog(
    onDismiss: () -> Unit,
    onConfirmation: () -> Unit,
) {
    // The continue label triggers onConfirmation and the close label triggers onDismiss. The
    // caller decides what each one does, because this composable holds no state of its own.
    SatisDialog(
        description = stringResource(R.string.flexben_activity_detail_alert_message),
        title = stringResource(R.string.error_generic_title),
        confirmationText = stringResource(R.string.flexben_provider_activity_detail_empty_wallet_dialog_continue),
        dismissText = stringResource(R.string.generic_close),
        onDismiss = onDismiss,
        onConfirmation = onConfirmation,
    )
}

@Preview
@Composable
fun EmptyWalletDialogPreview() {
    SatisTheme {
        EmptyWalletDialog(
            onDismiss = {},
            onConfirmation = {}
        )
    }
}
