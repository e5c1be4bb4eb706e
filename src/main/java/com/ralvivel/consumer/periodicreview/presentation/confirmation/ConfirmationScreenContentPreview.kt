/*
 * Renders ScreenContent in the IDE preview on a background, with an action handler that ignores
 * every action.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(
    showBackground = true
)
private fun ConfirmationScreenContentPreview() {
    ScreenContent(
        onAction = {}
    )
}
