/*
 * Wraps the loyalty list in a Material 3 pull-to-refresh container driven by the UI state. A pull
 * sends the Refresh action through onUser. The custom header is the indicator, and it reads the
 * same isRefreshing flag and PullToRefreshState as the box, so the two stay in step.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.tooltip.TooltipPopupState
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState

/**
 * Body of the loyalty screen scaffold: a pull-to-refresh box wrapping the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LoyaltyEnabledUserFragmentLegacy.LoyaltyEnabledUserContentLegacyRefreshBoxContent(
    innerPadding: PaddingValues,
    uiState: LoyaltyEnabledUiState,
    onUser: (LoyaltyEnabledAction) -> Unit,
    pullToRefreshState: PullToRefreshState,
    scrollState: ScrollState,
    showToolTip: TooltipPopupState,
) {
    // The spinner lasts as long as uiState.isRefreshing stays true, however the gesture ended.
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = { onUser(LoyaltyEnabledAction.Refresh) },
        state = pullToRefreshState,
        indicator = {
            PullToRefreshHeader(
                isRefreshing = uiState.isRefreshing,
                state = pullToRefreshState
            )
        }) {
        // The fragment receiver is passed explicitly because inside this lambda the receiver is
        // the box scope, not the fragment.
        PullToRefreshList(innerPadding, scrollState, uiState, showToolTip, this@LoyaltyEnabledUserContentLegacyRefreshBoxContent, onUser)
    }
}
