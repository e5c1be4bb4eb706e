/*
 * Shows the meal-voucher activities list inside a pull-to-refresh box, driven entirely by
 * MealVouchersActivitiesUiState. Activity rows appear only when not loading, and tapping one sends
 * an ActivitySelected action to the activity's view model. A paging item, an end-of-list
 * disclaimer and a bottom spacer follow the rows, and the refresh indicator sits above the list.
 * The caller owns the refresh and list states, so pull progress and scroll position persist across
 * recompositions.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.benefits.presentation.common.BenefitActivityItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Suppress("LongMethod")
@Composable
internal fun ActivitiesListContent(
    innerPadding: PaddingValues,
    refreshState: PullRefreshState,
    listState: LazyListState,
    uiState: MealVouchersActivitiesUiState,
    activity: MealVouchersActivitiesActivity,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .pullRefresh(refreshState),
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize().background(SatisTheme.colorScheme.background), state = listState) {
            // While loading, the list holds no rows or disclaimer, only the paging item if set and
            // the bottom spacer.
            if (!uiState.isLoading) {
                uiState.activities.forEachIndexed { index, benefitsActivity ->
                    if (index == 0) {
                        // The top spacer is added once, before the first row, so an empty list has
                        // none.
                        item(content = ComposableSingletons.MealVouchersActivitiesActivityKt.topSpacerItem)
                    }

                    item {
                        val modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        // Keyed on both the activity and the row, so the click lambda is kept
                        // across recompositions and rebuilt only when either changes.
                        val onClick =
                            remember(activity, benefitsActivity) {
                                {
                                    activity.viewModel.onUser(MealVouchersActivitiesAction.ActivitySelected(benefitsActivity))
                                }
                            }
                        BenefitActivityItem(
                            activityItem = benefitsActivity,
                            modifier = modifier,
                            onClick = onClick,
                        )
                    }
                }
            }

            if (uiState.isPaginating) item(content = ComposableSingletons.MealVouchersActivitiesActivityKt.loadingItem)
            // With hasMore false and an empty list, the disclaimer still shows once loading ends.
            if (!uiState.hasMore && !uiState.isLoading) item(content = ComposableSingletons.MealVouchersActivitiesActivityKt.disclaimerItem)
            item(content = ComposableSingletons.MealVouchersActivitiesActivityKt.bottomSpacerItem)
        }

        // Declared after the LazyColumn in the same Box, so it is drawn over the list.
        PullRefreshIndicator(
            refreshing = uiState.isRefreshing,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = SatisTheme.colorScheme.primary,
        )
    }
}
