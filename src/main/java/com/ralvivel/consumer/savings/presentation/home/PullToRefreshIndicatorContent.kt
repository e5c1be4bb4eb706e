package com.ralvivel.consumer.savings.presentation.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.savings.presentation.home.model.SavingsState

/**
 * Implements the BoxScope receiver lambda type, so an instance can be passed as Box content; the
 * indicator follows uiState.isRefreshing and the shared pull state.
 */
internal class PullToRefreshIndicatorContent(
    private val uiState: SavingsState,
    private val pullToRefreshState: PullToRefreshState
) : (@Composable BoxScope.() -> Unit) {

    @Composable
    override fun invoke(pullToRefreshBox: BoxScope) {
        com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator(
            isRefreshing = uiState.isRefreshing,
            pullToRefreshState = pullToRefreshState
        )
    }
}
