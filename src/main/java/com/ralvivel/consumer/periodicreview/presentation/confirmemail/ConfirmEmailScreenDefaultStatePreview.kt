/*
 * Previews ScreenContent with a default ConfirmEmailState and an action handler that does nothing.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmemail

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(
    showBackground = true
)
private fun ConfirmEmailScreenDefaultStatePreview() {
    ScreenContent(
        state = ConfirmEmailState(),
        onAction = {}
    )
}
