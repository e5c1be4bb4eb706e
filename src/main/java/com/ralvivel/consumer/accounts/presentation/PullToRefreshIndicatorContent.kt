/*
 * Draws the pull-to-refresh indicator inside a box, driven by the given PullToRefreshState and by
 * the isRefreshing flag in uiState.
 */
package com.ralvivel.consumer.accounts.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.accounts.presentation.models.AccountsUiState
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator

@Composable
internal fun BoxScope.PullToRefreshIndicatorContent(
    uiState: AccountsUiState,
    pullToRefreshState: PullToRefreshState,
) {
    // The refreshing flag comes from uiState, not from the pull state.
    PullToRefreshIndicator(
        isRefreshing = uiState.isRefreshing,
        state = pullToRefreshState,
    )
}
