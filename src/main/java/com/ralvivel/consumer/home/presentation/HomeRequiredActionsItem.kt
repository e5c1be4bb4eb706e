/*
 * Renders the required-actions section as a lazy list item, giving it only the required-actions
 * slice of the home state and forwarding user actions to the caller unchanged.
 */
package com.ralvivel.consumer.home.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.home.presentation.composables.HomeRequiredActionsSection
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.home.presentation.models.HomeUiState

@Composable
private fun LazyItemScope.HomeRequiredActionsItem(
    uiState: HomeUiState,
    onUser: (HomeAction) -> Unit,
) {
    HomeRequiredActionsSection(
        uiState = uiState.requiredActionsUiState,
        onUser = onUser,
    )
}
