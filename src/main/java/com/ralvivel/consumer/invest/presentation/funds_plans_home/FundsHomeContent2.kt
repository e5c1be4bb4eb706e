package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsAction
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsState
import com.ralvivel.consumer.resources.R

/**
 * Returns the body as a lambda over innerPadding, which is applied to the refresh box so the list
 * sits inside the host's padding. onRefresh is remembered per onUser, so recomposition reuses the
 * same callback until onUser changes.
 */
@Composable
@ExperimentalMaterial3Api
internal fun FundsHomeContent(
    uiState: FundsState,
    modifier: Modifier,
    onUser: (FundsAction) -> Unit,
    pullToRefreshState: PullToRefreshState,
    lazyListState: LazyListState
): @Composable ((innerPadding: PaddingValues) -> Unit) =
    { innerPadding ->
        PullToRefreshBox(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding),
            isRefreshing = uiState.isRefreshing,
            onRefresh = remember(onUser) { { onUser(FundsAction.Refresh) } },
            state = pullToRefreshState,
            indicator = fundsHomeIndicator(uiState, pullToRefreshState)
        ) {
            // Item order is header, created funds, other funds, skeletons while loading, then the
            // info button. The header and info button always render.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListState,
                contentPadding = PaddingValues(vertical = dimensionResource(id = R.dimen.spacing_6)),
                verticalArrangement =
                    Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_5))
            ) {
                item { FundsHomeHeader(uiState = uiState, onUser = onUser) }
                // Each section title is added only together with its list, so an empty list leaves
                // no title without entries.
                if (uiState.fundsCreated.isNotEmpty()) {
                    item {
                        ShowTitle(text = stringResource(id = R.string.sr_plan_investments_label))
                    }
                    items(uiState.fundsCreated) { fund ->
                        FundsCreatedItem(
                            fund = fund,
                            uiState = uiState,
                            onUser = onUser
                        )
                    }
                }
                if (uiState.fundsNotCreated.isNotEmpty()) {
                    item {
                        ShowTitle(text = stringResource(id = R.string.sr_plan_all_investments_label))
                    }
                    items(uiState.fundsNotCreated) { fund ->
                        fundsNotCreatedItem(
                            fund = fund,
                            onUser = onUser
                        )
                    }
                }
                // Skeletons are appended below any funds already listed rather than replacing
                // them.
                if (uiState.isLoading) {
                    item { ShowSkeletons() }
                }
                item { ShowInfoButton() }
            }
        }
    }
