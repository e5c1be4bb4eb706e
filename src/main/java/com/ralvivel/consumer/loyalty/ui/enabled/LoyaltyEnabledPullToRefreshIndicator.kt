package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * Reads isRefreshing from the uiState given at construction, so a new instance with newer state is
 * needed to show a change.
 */
internal class LoyaltyEnabledPullToRefreshIndicator(
    private val uiState: LoyaltyEnabledUiState,
    private val pullToRefreshState: PullToRefreshState,
) {
    @Composable
    operator fun invoke(pullToRefreshBox: BoxScope) {
        PullToRefreshIndicator(
            pullToRefreshBox = pullToRefreshBox,
            isRefreshing = uiState.isRefreshing,
            pullToRefreshState = pullToRefreshState,
        )
    }
}
