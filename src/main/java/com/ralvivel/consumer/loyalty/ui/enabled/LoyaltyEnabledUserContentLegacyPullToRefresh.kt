package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator

/**
 * Extends BoxScope, so it can only be called inside a Box. The refreshing flag comes from the
 * caller's state, not from the pull state.
 */
@Composable
internal fun BoxScope.PullToRefreshHeader(
    isRefreshing: Boolean,
    state: PullToRefreshState,
) {
    PullToRefreshIndicator(
        isRefreshing = isRefreshing,
        state = state,
    )
}
