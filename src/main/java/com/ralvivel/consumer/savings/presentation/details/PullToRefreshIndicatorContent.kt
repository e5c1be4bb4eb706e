/*
 * Draws the pull-to-refresh indicator inside the refresh box. It is driven by a pull state owned
 * by the caller and by the refreshing flag read from the saving-detail UI state.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail

class PullToRefreshIndicatorContent(
    private val uiState: UiSavingDetail,
    private val pullToRefreshState: PullToRefreshState
) {
    @Composable
    operator fun invoke(pullToRefreshBox: BoxScope) = with(pullToRefreshBox) {
        // The indicator is placed in the box scope passed to invoke.
        PullToRefreshIndicator(
            isRefreshing = uiState.isRefresh,
            state = pullToRefreshState,
        )
    }
}
