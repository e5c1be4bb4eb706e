/*
 * Renders the activities screen as a pull-to-refresh list driven by a FringeActivitiesUiState. The
 * Box applies the top inset and the refresh gesture. The LazyColumn builds its items from the
 * state flags, and the indicator sits over the list. Tapping a row sends an ActivitySelected
 * action to the activity's view model; the list and refresh states come from the caller.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.PaddingValues
import com.ralvivel.consumer.benefits.presentation.common.BenefitActivityItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ActivitiesContent(
    innerPadding: PaddingValues,
    refreshState: PullRefreshState,
    listState: LazyListState,
    uiState: FringeActivitiesUiState,
    activity: FringeActivitiesActivity,
) {
    // Only the top inset from innerPadding is applied here; the bottom and side insets are not
    // used.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .pullRefresh(refreshState),
    ) {
        LazyColumn(
            state = listState,
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(SatisTheme.colorScheme.background),
        ) {
            // While isLoading is true no activity rows are emitted, so only the later conditional
            // and trailing items can appear.
            if (!uiState.isLoading) {
                uiState.activities.forEachIndexed { index, activityItem ->
                    if (index == 0) {
                        item(content = `ComposableSingletons$FringeActivitiesActivityKt`.`lambda$1764641922`)
                    }
                    // Each row reports its own activityItem on click, captured per iteration.
                    item {
                        BenefitActivityItem(
                            activityItem = activityItem,
                            modifier =
                                Modifier.padding(
                                    horizontal = dimensionResource(R.dimen.spacing_4),
                                ),
                            onClick = {
                                activity.viewModel.onUser(FringeActivitiesAction.ActivitySelected(activityItem))
                            },
                        )
                    }
                }
            }
            if (uiState.isPaginating) {
                item(content = `ComposableSingletons$FringeActivitiesActivityKt`.`lambda$631717490`)
            }
            // This item needs both flags, so with hasMore false it stays hidden until loading
            // ends.
            if (!uiState.hasMore && !uiState.isLoading) {
                item(content = `ComposableSingletons$FringeActivitiesActivityKt`.`lambda$1923188113`)
            }
            // This item is emitted unconditionally, so the list is never empty.
            item(content = `ComposableSingletons$FringeActivitiesActivityKt`.`lambda$-248136700`)
        }
        // Declared after the LazyColumn so it draws above it; its spinner follows isRefreshing,
        // not isLoading.
        PullRefreshIndicator(
            refreshing = uiState.isRefreshing,
            state = refreshState,
            contentColor = SatisTheme.colorScheme.primary,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
