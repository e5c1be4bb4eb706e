/*
 * Lays out the fundraising detail screen: an app bar over a box holding the transaction list with
 * the fund header, a footer pinned to the bottom, and the pull-to-refresh indicator. Fund data and
 * the loading flag come from groupState, while transactionState supplies the transactions and the
 * paging and refreshing flags. The caller owns the scroll and refresh states. User actions go to
 * activity.viewModel.onUser as DetailsFundraisingAction values, or to helper builders given the
 * activity, viewModel or openArchiveDialog.
 */
package com.ralvivel.consumer.fundraising.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.fundraising.composables.GroupCollectionDetailFooter
import com.ralvivel.consumer.fundraising.composables.GroupCollectionDetailHeader
import com.ralvivel.consumer.fundraising.composables.GroupCollectionTransactionList
import com.ralvivel.consumer.fundraising.detail.model.DetailGroupCollectionState
import com.ralvivel.consumer.fundraising.detail.model.DetailsFundraisingAction
import com.ralvivel.consumer.fundraising.detail.model.GroupCollectionTransactionState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun DetailsFundraisingScreenContent(
    groupState: DetailGroupCollectionState,
    refreshState: PullRefreshState,
    activity: DetailsFundraisingActivity,
    openArchiveDialog: MutableState<Boolean>,
    transactionState: GroupCollectionTransactionState,
    listState: LazyListState
) {
    // The loading box is a sibling emitted before the Column, not a replacement for it, so the
    // screen content is still composed while groupState.isLoading is true.
    if (groupState.isLoading) LoadingBox(modifier = Modifier.fillMaxSize())

    // Because pullRefresh is attached to the whole Column, drag gestures anywhere in it, including
    // the app bar, feed refreshState.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(state = refreshState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The archive dialog flag is passed down, so the actions builder can set openArchiveDialog
        // for whoever observes it.
        SatisAppBar(
            title = stringResource(R.string.group_collections_title),
            navigationIcon = DetailsFundraisingScreenNavigationIcon(activity),
            actions = DetailsFundraisingScreenActions(activity, openArchiveDialog)
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val transactions = transactionState.transactions

            // The header is rendered as part of the list, so it scrolls away with the
            // transactions.
            GroupCollectionTransactionList(
                header = {
                    val viewModel = activity.viewModel
                    GroupCollectionDetailHeader(
                        groupState.uiFund,
                        remember(viewModel) { DetailsFundraisingScreenHeaderAction(viewModel) },
                    )
                },
                transactions,
                listState,
                transactionState.isPaginating,
                onTransactionEye = remember(activity) { { activity.viewModel.onUser(DetailsFundraisingAction.TransactionEyeButtonPressed) } }
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
            // The footer sits at the bottom of the Box over the list, with an opaque background so
            // rows don't show through and padding that keeps it above the navigation bar.
            GroupCollectionDetailFooter(
                fund = groupState.uiFund,
                onAddMoney = remember(activity) { { activity.viewModel.onUser(DetailsFundraisingAction.AddMoneyButtonPressed) } },
                onWithdraw = remember(activity) { { activity.viewModel.onUser(DetailsFundraisingAction.WithdrawMoneyButtonPressed) } },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(color = SatisTheme.colorScheme.background)
                    .navigationBarsPadding()
            )
            // Placed last in the Box so it draws over the list and footer. Whether it shows
            // follows transactionState.isRefreshing, not any flag held in refreshState.
            PullRefreshIndicator(
                refreshing = transactionState.isRefreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = SatisTheme.colorScheme.primary,
            )
        }
    }
}
