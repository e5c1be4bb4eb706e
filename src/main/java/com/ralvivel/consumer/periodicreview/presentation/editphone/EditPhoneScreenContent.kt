/*
 * Renders ScreenContent with a default EditPhoneState and a handler that ignores every action.
 */
package com.ralvivel.consumer.periodicreview.presentation.editphone

import androidx.compose.runtime.Composable

private val editPhoneScreenContent: @Composable () -> Unit = {
    val state = EditPhoneState()

    ScreenContent(
        state = state,
        onAction = {},
    )
}
