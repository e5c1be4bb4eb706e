/*
 * Holds the list's UI state and the pull-to-refresh state, and draws the refresh indicator when
 * Content is called inside a Box.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.stores.home.models.StoresState

/**
 * Draws the pull to refresh indicator inside the pull to refresh box.
 */
internal class StoresLoadedRefreshIndicator(
    private val uiState: StoresState,
    private val pullToRefreshState: PullToRefreshState,
) {

    /**
     * The BoxScope receiver means Content can only be called within a Box content block.
     */
    @Composable
    fun BoxScope.Content() {
        // The spinner follows uiState.isRefreshing, while the pull progress comes from
        // pullToRefreshState.
        PullToRefreshIndicator(
            isRefreshing = uiState.isRefreshing,
            pullToRefreshState = pullToRefreshState,
        )
    }
}
