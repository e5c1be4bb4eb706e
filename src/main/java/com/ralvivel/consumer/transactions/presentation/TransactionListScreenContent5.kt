package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.presentation.composables.TransactionFiltersBottomSheet
import com.ralvivel.consumer.transactions.presentation.composables.TransactionSkeletonList
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionListUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the state and callbacks passed in from the caller. The sheet visibility is a MutableState
 * so that both this content and the caller can change it.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class TransactionListScreenContent5(
    private val uiState: TransactionListUiState,
    private val onAction: (TransactionListAction) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val activeFiltersCount: Int,
    private val showFiltersBottomSheet: MutableState<Boolean>,
    private val isScrolled: State<Boolean>,
    private val pullToRefreshState: PullToRefreshState,
    private val lazyListState: LazyListState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the top inset is applied, so the list can extend to the bottom edge.
        Column(
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Search and Filter Section
            SearchAndFilterSection(
                searchQuery = uiState.searchQuery,
                onSearchQueryChanged = { query ->
                    onAction(TransactionListAction.SearchQueryUpdated(query))
                },
                onSearchAction = { keyboardController?.hide() },
                onFiltersClicked = {
                    onAction(TransactionListAction.FiltersButtonClicked)
                    showFiltersBottomSheet.value = true
                },
                activeFiltersCount = activeFiltersCount
            )

            // Divider below search bar when scrolling
            if (isScrolled.value) {
                // The divider separates the search bar from the list only once the list has moved
                // from its top.
                SatisDivider()
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The skeleton takes precedence over the other states. A non-blank search query
                // shows the plain list without pull-to-refresh. Only the unfiltered, non-searching
                // list can be pulled to refresh.
                if (uiState.isLoading || uiState.isLoadingFilters) {
                    // Skeleton loading state
                    TransactionSkeletonList(
                        Modifier.padding(top = dimensionResource(R.dimen.spacing_4)),
                        20
                    )
                } else if (uiState.searchQuery.isNotBlank()) {
                    // Show standard list when searching
                    TransactionListContent(uiState, lazyListState, onAction)
                } else {
                    // Show PullToRefreshBox with list
                    PullToRefreshBox(
                        isRefreshing = uiState.isRefreshing,
                        onRefresh = {
                            if (!uiState.isLoading && !uiState.isLoadingMore && !uiState.isLoadingFilters) {
                                onAction(TransactionListAction.Refresh)
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        state = pullToRefreshState,
                        indicator = {
                            PullToRefreshIndicatorContent(
                                uiState = uiState,
                                pullToRefreshState = pullToRefreshState
                            )
                        }
                    ) {
                        PullToRefreshBoxContent(
                            uiState = uiState,
                            lazyListState = lazyListState,
                            onAction = onAction
                        )
                    }
                }

                // Scroll to top button
                if (isScrolled.value && !uiState.isLoadingFilters && uiState.transactions.isNotEmpty()) {
                    // Drawn after the list inside the same Box so it sits above it. It is hidden
                    // while filters reload or when there are no transactions to scroll through.
                    ScrollToTopButton(
                        onClick = {
                            coroutineScope.launch {
                                // Launched in the passed scope because onClick is not a coroutine
                                // context.
                                scrollToTop(lazyListState)
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = dimensionResource(R.dimen.spacing_4))
                    )
                }
            }
        }

        // Modal Bottom Sheet for Filters
        if (showFiltersBottomSheet.value) {
            // Placed outside the Column so the sheet is not limited by the list layout. Both
            // dismiss and apply send their action first, then clear the caller-owned flag that
            // closes the sheet.
            TransactionFiltersBottomSheet(
                onDismiss = {
                    onAction(TransactionListAction.FiltersDismissed)
                    showFiltersBottomSheet.value = false
                },
                onApply = { filterData ->
                    onAction(TransactionListAction.FiltersUpdated(filterData))
                    showFiltersBottomSheet.value = false
                },
                initialActiveFilters = uiState.activeFilters,
                onTrackFilterInteraction = { interaction ->
                    onAction(TransactionListAction.FilterInteractionReceived(interaction))
                }
            )
        }
    }
}
