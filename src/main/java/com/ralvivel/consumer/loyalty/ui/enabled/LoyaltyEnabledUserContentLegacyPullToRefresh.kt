package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * Content extends BoxScope, so it can only be called inside a Box. The refreshing flag comes from
 * uiState, not from pullToRefreshState.
 */
class LoyaltyEnabledUserContentLegacyPullToRefresh(
    private val uiState: LoyaltyEnabledUiState,
    private val pullToRefreshState: PullToRefreshState,
) {

    @Composable
    fun BoxScope.Content() {
        PullToRefreshIndicator(
            isRefreshing = uiState.isRefreshing,
            state = pullToRefreshState,
        )
    }
}
