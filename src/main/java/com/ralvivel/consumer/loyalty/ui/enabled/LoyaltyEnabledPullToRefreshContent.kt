/*
 * Wraps the loyalty list in a pull-to-refresh container driven by state.isRefreshing. The dispatch
 * callback serves both the Refresh gesture and the list's own actions. The indicator reads the
 * same state as the list, so the spinner and the content follow each new state together.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * pullToRefreshState and scrollState come from the caller rather than being created here, so this
 * function keeps no state of its own and redraws only from its parameters.
 */
@Composable
internal fun LoyaltyEnabledScreenContent(
    state: LoyaltyEnabledUiState,
    dispatch: (LoyaltyEnabledAction) -> Unit,
    pullToRefreshState: PullToRefreshState,
    scrollState: ScrollState,
    context: LoyaltyEnabledUserFragmentModern,
    padding: PaddingValues,
) {
    // onRefresh only sends Refresh. The spinner keeps showing until a later state reports
    // isRefreshing false.
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = { dispatch(LoyaltyEnabledAction.Refresh) },
        state = pullToRefreshState,
        indicator = {
            LoyaltyEnabledPullToRefreshIndicator(state, pullToRefreshState)
        },
        content = {
            // The caller's padding is passed through to the list.
            LoyaltyEnabledListContent(
                innerPadding = padding,
                scrollState = scrollState,
                uiState = state,
                fragment = context,
                onUser = dispatch,
            )
        },
    )
}
