/*
 * Shows a modal dialog reporting an unknown error, with one close button that passes control back
 * to the caller through onCloseClick. The body is a padded column holding a headline message above
 * a button row, and a preview renders it inside SatisTheme.
 */
package com.ralvivel.consumer.satispayplus.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FatalErrorDialog(onCloseClick: () -> Unit) {
    // An empty onDismiss lambda is passed, so nothing SatisDialog reports through it has any
    // effect here; leaving the dialog is left to the close button.
    SatisDialog(
        content = {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_6)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.error_unknow),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("error_unknow"),
                    color = colorResource(id = R.color.txt_copy_title),
                    style = MaterialTheme.typography.headlineSmall,
                )
                // Adds spacing_4 of vertical gap between the headline and the button row.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                // fillMaxWidth together with Arrangement.End pushes the single button to the
                // trailing edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The composable keeps no visibility state, so the caller's onCloseClick must
                    // stop composing it for the dialog to disappear.
                    TextButton(
                        onClick = onCloseClick,
                        modifier = Modifier.maestroTag("generic_close")
                    ) {
                        Text(
                            text = stringResource(id = R.string.generic_close),
                            color = colorResource(id = R.color.txt_action_secondary),
                        )
                    }
                }
            }
        },
        onDismiss = {},
    )
}

@Preview
@Composable
private fun FatalErrorDialogPreview() {
    SatisTheme {
        // The no-op callback means pressing close in the preview does nothing.
        FatalErrorDialog({})
    }
}
