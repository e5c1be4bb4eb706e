/*
 * Shows the shared pull-to-refresh indicator inside a Box, driven by the home screen's refreshing
 * flag and the caller's pull state.
 */
package com.ralvivel.consumer.home.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.home.presentation.models.HomeUiState

@Composable
internal fun BoxScope.HomePullToRefreshIndicator(
    uiState: HomeUiState,
    pullToRefreshState: PullToRefreshState,
) {
    // Reads only the refreshing flag from the home state.
    PullToRefreshIndicator(
        isRefreshing = uiState.isRefreshing,
        state = pullToRefreshState,
    )
}
