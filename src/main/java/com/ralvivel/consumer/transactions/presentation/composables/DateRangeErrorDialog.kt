/*
 * Shows a dialog saying the chosen date range is too long, with maxWeeks formatted into the
 * message string. Confirming calls onNavigateToExport. Cancelling or dismissing calls onDismiss,
 * so the caller must hide the dialog in either callback.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
public fun DateRangeErrorDialog(
    maxWeeks: Long,
    onDismiss: () -> Unit,
    onNavigateToExport: () -> Unit,
) {
    SatisDialog(
        title = stringResource(R.string.transaction_filters_date_range_error_dialog_title),
        description = stringResource(
            R.string.transaction_filters_date_range_error_dialog_message,
            maxWeeks,
        ),
        confirmationText = stringResource(R.string.transaction_filters_date_range_error_dialog_action),
        dismissText = stringResource(R.string.generic_cancel),
        onDismiss = onDismiss,
        onConfirmation = onNavigateToExport,
    )
}

/**
 * Renders the dialog inside SatisTheme with a sample maxWeeks and callbacks that do nothing.
 */
@Preview
@Composable
private fun DateRangeErrorDialogPreview() {
    SatisTheme {
        DateRangeErrorDialog(
            maxWeeks = 28,
            onDismiss = {},
            onNavigateToExport = {},
        )
    }
}
