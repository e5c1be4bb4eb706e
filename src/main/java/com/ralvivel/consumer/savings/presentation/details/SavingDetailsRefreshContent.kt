/*
 * Wraps the lazy list in a Material3 PullToRefreshBox. A pull gesture sends
 * DetailInvestmentUserAction.Refresh to the activity's viewModel. The spinner follows
 * uiState.isRefresh, so it stops only when a new state with isRefresh false is passed in. The
 * indicator is drawn by PullToRefreshIndicatorContent, and the body is SavingDetailsLazyContent.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail

@OptIn(ExperimentalMaterial3Api::class)
internal class SavingDetailsRefreshContent(
    private val uiState: UiSavingDetail,
    private val activity: SavingDetailsActivity,
    private val pullToRefreshState: PullToRefreshState,
    private val scrollState: LazyListState,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        PullToRefreshBox(
            isRefreshing = uiState.isRefresh,
            onRefresh = remember(activity) {
                { activity.viewModel.onUser(DetailInvestmentUserAction.Refresh) }
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            state = pullToRefreshState,
            indicator = {
                PullToRefreshIndicatorContent(
                    uiState,
                    pullToRefreshState,
                )(this)
            },
            content = {
                with(SavingDetailsLazyContent(scrollState, activity, uiState)) {
                    // with brings SavingDetailsLazyContent into scope so that its BoxScope.invoke
                    // extension resolves, with the PullToRefreshBox content scope as the receiver.
                    invoke()
                }
            },
        )
    }
}
