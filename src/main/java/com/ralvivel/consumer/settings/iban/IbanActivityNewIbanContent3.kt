package com.ralvivel.consumer.settings.iban

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.ralvivel.consumer.settings.iban.models.IbanAction
import com.ralvivel.consumer.settings.iban.models.IbanState
import com.ralvivel.shared.profile.api.models.ProfileIban

/**
 * Padded body of [IbanActivity.NewIbanContent]: the IBAN list inside a pull-to-refresh box
 * whose refresh is forwarded to the view model as [IbanAction.Refresh].
 */
internal class IbanActivityNewIbanContent3(
    private val uiState: IbanState,
    private val activity: IbanActivity,
    private val pullToRefreshState: PullToRefreshState,
    private val scrollState: LazyListState,
    private val iban: LazyPagingItems<ProfileIban>,
    private val onUser: (IbanAction) -> Unit,
    private val isLoading: Boolean,
    private val onAddIban: () -> Unit,
) : @Composable (
    innerPadding: PaddingValues,
) -> Unit {
    /**
     * Body of the scaffold. innerPadding is applied to the whole box, so the indicator and the
     * list both stay clear of the bars.
     */
    @Composable
    override fun invoke(
        innerPadding: PaddingValues,
    ) {
        // remember keyed on activity keeps one onRefresh lambda across recompositions. Refresh
        // goes straight to activity.viewModel, not through onUser. The spinner shows while
        // uiState.isRefreshing is true, so the view model controls when it stops.
        PullToRefreshBox(
            isRefreshing = uiState.isRefreshing,
            onRefresh = remember(activity) {
                { activity.viewModel.onUser(IbanAction.Refresh) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding),
            state = pullToRefreshState,
            indicator = IbanActivityNewIbanContent32(
                uiState = uiState,
                pullToRefreshState = pullToRefreshState,
            ),
            content = IbanActivityNewIbanContent33(
                scrollState = scrollState,
                iban = iban,
                uiState = uiState,
                onUser = onUser,
                isLoading = isLoading,
                onAddIban = onAddIban,
            ),
        )
    }
}
