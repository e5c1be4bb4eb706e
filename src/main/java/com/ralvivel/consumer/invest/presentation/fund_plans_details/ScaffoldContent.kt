/*
 * Builds the scaffold body: a PullToRefreshBox sized to the space left by the scaffold's inner
 * padding. Its indicator and its content are PullToRefreshIndicatorContent and
 * PullToRefreshContent objects built from the same uiState. A pull gesture sends
 * FundPlanDetailsAction.Refresh through onUser. The spinner follows uiState.isRefresh, so it stops
 * only when new state arrives with that flag cleared.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail

/**
 * Implements the (PaddingValues) -> Unit composable type so the instance can be passed directly as
 * scaffold content.
 */
internal class ScaffoldContent(
    private val uiState: UiFundPlanDetail,
    private val onUser: (FundPlanDetailsAction) -> Unit,
    private val pullToRefreshState: PullToRefreshState,
    private val scrollState: LazyListState
) : @Composable (PaddingValues) -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        PullToRefreshBox(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            isRefreshing = uiState.isRefresh,
            onRefresh = { onUser(FundPlanDetailsAction.Refresh) },
            state = pullToRefreshState,
            indicator = PullToRefreshIndicatorContent(uiState, pullToRefreshState),
            content = PullToRefreshContent(uiState, scrollState, onUser),
        )
    }
}
