/*
 * Renders the period selector content with a default state and an action handler that ignores
 * every action.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector

import androidx.compose.runtime.Composable

@Composable
fun DocumentPeriodSelectorScreenPreviewContent() {
    val state = DocumentsPeriodSelectorState()
    DocumentPeriodSelectorScreenContent(
        uiState = state,
        onAction = { },
    )
}
