package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * Reads isRefreshing from the uiState it is given, so the indicator follows each new state.
 */
@Composable
internal fun BoxScope.LoyaltyEnabledPullToRefreshIndicator(
    uiState: LoyaltyEnabledUiState,
    pullToRefreshState: PullToRefreshState,
) {
    PullToRefreshIndicator(
        isRefreshing = uiState.isRefreshing,
        state = pullToRefreshState,
    )
}
