/*
 * Shows the transaction list's pull-to-refresh indicator, taking its refreshing flag from the UI
 * state and its pull progress from the shared PullToRefreshState.
 */
package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.transactions.presentation.model.TransactionListUiState

/**
 * Both states are fixed at construction, so a changed uiState needs a new instance to reach the
 * indicator.
 */
class TransactionListRefreshIndicatorContent(
    private val uiState: TransactionListUiState,
    private val pullToRefreshState: PullToRefreshState,
) {
    @Composable
    operator fun invoke(pullToRefreshBox: BoxScope) {
        with(pullToRefreshBox) {
            PullToRefreshIndicator(
                isRefreshing = uiState.isRefreshing,
                state = pullToRefreshState,
            )
        }
    }
}
