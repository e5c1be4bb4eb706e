/*
 * Draws the pull-to-refresh indicator inside a Box from two inputs: the isRefresh flag of the
 * captured UiFundPlanDetail and the PullToRefreshState supplied by the caller.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail

internal class PullToRefreshIndicatorContent(
    private val uiState: UiFundPlanDetail,
    private val pullToRefreshState: PullToRefreshState,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // uiState is fixed per instance, so isRefreshing only changes when a new instance is built
        // with fresh state.
        PullToRefreshIndicator(
            isRefreshing = uiState.isRefresh,
            pullToRefreshState = pullToRefreshState,
        )
    }
}
