package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

internal class LoyaltyEnabledPullToRefreshContent(
    private val uiState: LoyaltyEnabledUiState,
    private val onUser: (LoyaltyEnabledAction) -> Unit,
    private val pullToRefreshState: PullToRefreshState,
    private val scrollState: ScrollState,
    private val fragment: LoyaltyEnabledUserFragmentModern,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // onRefresh only sends Refresh. The spinner keeps showing until a later uiState reports
        // isRefreshing false.
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = { onUser(LoyaltyEnabledAction.Refresh) },
            state = pullToRefreshState,
            indicator = @androidx.compose.runtime.Composable {
                // The box and the indicator share one pullToRefreshState so the indicator follows
                // the same pull gesture.
                LoyaltyEnabledPullToRefreshIndicator(uiState, pullToRefreshState)(this)
            },
            content = @androidx.compose.runtime.Composable {
                // The caller's innerPadding is passed through to the list.
                LoyaltyEnabledListContent(
                    innerPadding = innerPadding,
                    scrollState = scrollState,
                    uiState = uiState,
                    fragment = fragment,
                    onUser = onUser,
                )(this)
            },
        )
    }
}
