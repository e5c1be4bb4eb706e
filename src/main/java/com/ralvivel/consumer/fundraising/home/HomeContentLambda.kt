/*
 * Draws the fund list screen: an app bar over a pull-to-refresh area that holds the funds, with a
 * loading view or an empty-state view added after it. HomeContentLambda keeps no state of its own.
 * It holds what Content needs (the current FundState, the hosting activity, scroll, refresh and
 * sheet states, a coroutine scope and the selected-fund holder) and turns UI events into work on
 * the activity. Create and fund taps open screens through the activity's refreshOnReturnLauncher.
 * Archive goes to the view model as a FundAction. Selecting a fund starts a coroutine that calls
 * the four-argument launchFundSheet.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.fundraising.home.list.FundList
import com.ralvivel.consumer.fundraising.home.model.FundAction
import com.ralvivel.consumer.fundraising.home.model.FundState
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * uiState is fixed for the life of an instance, so Content shows a new FundState only when the
 * caller builds a new instance with it.
 */
@OptIn(ExperimentalMaterialApi::class)
private class HomeContentLambda(
    private val uiState: FundState,
    private val activity: HomeActivity,
    private val refreshState: PullRefreshState,
    private val listState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val selectedFund: MutableState<UiFund?>
) {

    /**
     * The loading and empty views are emitted after the Column, so in a parent that stacks its
     * children they are drawn over the list area.
     */
    @Composable
    fun Content() {
        // background
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(colorResource(R.color.bg_app_fields)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // app bar
            SatisAppBar(
                title = stringResource(R.string.group_collections_title),
                navigationIcon = HomeContentNavigationIcon(activity),
                actions = HomeContentActions(activity)
            )

            SatisDivider()
            // loading + list
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(refreshState),
                Alignment.TopStart
            ) {

                // list of funds
                val uiFunds = uiState.funds
                // With zero funds FundList is skipped, and the Box holds only the refresh
                // indicator.
                if (uiFunds.isNotEmpty()) {
                    // Each callback is wrapped in remember, keyed on the objects it uses. FundList
                    // then gets the same lambda instances across recompositions until a key
                    // changes.
                    FundList(
                        funds = uiState.funds,
                        listState = listState,
                        isPaginating = uiState.isPaginating,
                        onCreateFundBigClick = remember(activity) {
                            {
                                // run makes the activity the receiver, so analytics,
                                // refreshOnReturnLauncher and junction below are its members.
                                activity.run {
                                    analytics.trackCreateFundBig()
                                    // The analytics event is recorded first, then the creation
                                    // target is launched.
                                    refreshOnReturnLauncher.launch(junction.fundraising.creation)
                                }
                            }
                        },
                        onFundClick = remember(activity) {
                            { fund ->
                                activity.run {
                                    // A fund tap logs the event before opening the detail target.
                                    analytics.trackMoneyBoxTapped()
                                    refreshOnReturnLauncher.launch(
                                        junction.fundraising.detail.apply {
                                            // Two extras are added: the whole tapped fund under
                                            // "extra_edit_fund" and its id under "FUND_ID".
                                            putExtra("extra_edit_fund", fund)
                                            putExtra("FUND_ID", fund.id)
                                        }
                                    )
                                }
                            }
                        },
                        onFundSelected = remember(coroutineScope, activity, sheetState) {
                            { fund ->
                                launchFundSheet(coroutineScope, activity, sheetState, selectedFund, fund)
                            }
                        },
                        onArchiveFundClick = remember(activity) {
                            { fund -> activity.viewModel.onUser(FundAction.ArchiveFund(fund)) }
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }

                // The indicator sits outside the funds check, so it is composed even when the list
                // is empty. It is pinned to the top centre, over the list.
                PullRefreshIndicator(
                    refreshing = uiState.isRefreshing,
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = SatisTheme.colorScheme.primary
                )
            }
        }

        // screen states
        if (uiState.isLoading) {
            // If isLoading is true, LoadingBox is shown whatever the funds hold. If isLoading is
            // false and the funds are empty, EmptyListView is shown. If isLoading is false with,
            // say, three funds, neither view appears and only the list is visible.
            LoadingBox(Modifier.fillMaxSize())
        } else if (uiState.funds.isEmpty()) {
            // The empty-state action opens fund creation through the same launcher as the big
            // create button, but makes no analytics call.
            EmptyListView(
                emptyIcon = painterResource(com.ralvivel.consumer.fundraising.R.drawable.img_fundraising_empty),
                emptyText = stringResource(R.string.group_collections_empty_title),
                emptyMessage = stringResource(R.string.group_collections_empty_description),
                modifier = Modifier.fillMaxSize(),
                actionLabel = stringResource(R.string.group_collections_empty_button),
                onAction = remember(activity) {
                    { activity.refreshOnReturnLauncher.launch(activity.junction.fundraising.creation) }
                }
            )
        }
    }

    /**
     * Connects the plain onFundSelected callback to the four-argument launchFundSheet by running
     * it in a coroutine from the given scope. The call returns at once, and the launched work is
     * cancelled along with that scope.
     */
    private fun launchFundSheet(
        scope: CoroutineScope,
        activity: HomeActivity,
        sheetState: ModalBottomSheetState,
        selectedFund: MutableState<UiFund?>,
        fund: UiFund
    ) {
        // The overload takes activity and fund first, then sheetState and selectedFund, which is a
        // different order from this method's parameters.
        scope.launch { launchFundSheet(activity, fund, sheetState, selectedFund) }
    }

}
