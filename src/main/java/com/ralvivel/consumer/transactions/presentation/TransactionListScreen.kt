package com.ralvivel.consumer.transactions.presentation

import android.app.Activity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.composables.TransactionsHiddenStateSection
import com.ralvivel.consumer.transactions.presentation.composables.TransactionsNoFiltersResultsSection
import com.ralvivel.consumer.transactions.presentation.composables.TransactionsNoSearchResultsSection
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionListEvent
import com.ralvivel.consumer.transactions.presentation.model.TransactionListUiState
import com.ralvivel.customer.auth.checkpin.PinType
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
fun TransactionListScreen(
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    // onArchError goes to the factory, so view model errors reach the caller of this screen.
    val viewModel: TransactionListViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            TransactionListViewModel::class.java,
        ),
    )
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    TransactionListEventHandler(
        viewModel = viewModel,
        junction = junction,
    )

    TransactionListScreenContent(
        uiState = uiState,
        onAction = viewModel::onUser,
    )
}

@Composable
fun TransactionListEventHandler(
    viewModel: TransactionListViewModel,
    junction: Junction,
) {
    val context = LocalContext.current
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Apply the "query" extra of the launching activity as the initial search term.
    LaunchedEffect(Unit) {
        // Read each time this handler enters composition. A missing or blank extra leaves the
        // search untouched.
        val initialQuery = (context as? Activity)?.intent?.extras?.getString("query")
        if (!initialQuery.isNullOrBlank()) {
            viewModel.onUser(TransactionListAction.SearchQueryUpdated(initialQuery))
        }
    }

    // Launcher used to drive the Auth PIN check flow for transaction PIN unlock.
    val pinCheckLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onPinUnlockSuccess()
        }
    }

    // Events are collected only while the lifecycle allows, so navigation and the PIN launch are
    // not run in the background.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            TransactionListEvent.NavToExport -> {
                context.startActivity(junction.transactions.getExport())
            }

            TransactionListEvent.NavBack -> {
                // With no dispatcher owner in scope, the back event is dropped.
                backDispatcher?.onBackPressed()
            }

            TransactionListEvent.LaunchPinCheck -> {
                val intent = junction.auth.checkPin.apply {
                    // These extras go on the intent that junction.auth.checkPin returns, before it
                    // is launched for a result.
                    putExtra("UNLOCK_WITH_FINGERPRINT", true)
                    putExtra("SHOW_FORGOT_PIN", true)
                    putExtra("ARG_PIN_TYPE", PinType.TransactionPinLocked)
                }
                pinCheckLauncher.launch(intent)
            }

            is TransactionListEvent.HandleTransactionEvent -> {
                // When the context is not a FragmentActivity, null is passed as the activity.
                TransactionEventHandler.handle(
                    transactionEvent = event.transactionEvent,
                    fragmentActivity = context as? FragmentActivity,
                )
            }
        }
    }
}

@Composable
internal fun TransactionListScreenContent(
    uiState: TransactionListUiState,
    onAction: (TransactionListAction) -> Unit = {},
) {
    val pullToRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    var isScrollingToTop by remember { mutableStateOf(false) }
    val activeFiltersCount = uiState.activeFilters.activeFiltersCount
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel. Example: index 0 with offset 12 is scrolled; index 0 with offset 0 is not.
    val isListScrolled by remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }
    val isScrollInProgress = listState.isScrollInProgress

    // Restarts on each change of the scroll flag and hides the keyboard only when a scroll starts.
    LaunchedEffect(isScrollInProgress) {
        if (isScrollInProgress) keyboardController?.hide()
    }

    // Keyed on the paging flags because the filter reads uiState captured when the effect starts;
    // each flag change restarts the collector with current values. Any layout change with visible
    // rows sends ListEndReached while more pages exist and no load is running.
    LaunchedEffect(listState, uiState.canLoadMore, uiState.isLoading, uiState.isLoadingMore) {
        snapshotFlow { listState.layoutInfo }
            .filter { it.visibleItemsInfo.isNotEmpty() && uiState.canLoadMore && !uiState.isLoading && !uiState.isLoadingMore }
            .collect { onAction(TransactionListAction.ListEndReached) }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            StandardTopAppBar(
                title = { TransactionListTitle() },
                containerColor = colorResource(R.color.surface_color_base),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_1)),
                navigationIcon = { BackTransactionListButton(onNavigateBack = { onAction(TransactionListAction.BackClicked) } ) },
                actions = { TransactionsListActionIcons(onDownloadClick = { onAction(TransactionListAction.ExportClicked) }, onFiltersClick = { onAction(TransactionListAction.FiltersButtonClicked) }) }
            )
        },
        containerColor = colorResource(R.color.surface_color_base),
        content = { paddingValues ->
            PullToRefreshBox(
                isRefreshing = uiState.isLoading,
                onRefresh = {
                    keyboardController?.hide()
                    onAction(TransactionListAction.Refresh)
                },
                state = pullToRefreshState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The bar appears only when at least one filter is active. Clearing filters
                    // from the bar and from the empty-filters section sends the same action.
                    if (activeFiltersCount > 0) {
                        TransactionListActiveFiltersBar(
                            activeFiltersCount = activeFiltersCount,
                            onClearAllFilters = {
                                keyboardController?.hide()
                                onAction(TransactionListAction.ClearAllFiltersClicked)
                            },
                        )
                    }
                    TransactionListContent(uiState = uiState, listState = listState, onAction = onAction)
                }
                // The button is hidden while the animated scroll runs, so it cannot be tapped
                // again mid-animation.
                if (isListScrolled && !isScrollingToTop) {
                    ScrollToTopButton(
                        onClick = {
                            scope.launch {
                                isScrollingToTop = true
                                // animateScrollToItem suspends until the animation ends, so the
                                // flag is cleared only afterwards.
                                listState.animateScrollToItem(0)
                                isScrollingToTop = false
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = dimensionResource(R.dimen.spacing_2)),
                    )
                }
            }
        },
    )
}

@Composable
internal fun TransactionListContent(
    uiState: TransactionListUiState,
    listState: LazyListState,
    onAction: (TransactionListAction) -> Unit,
) {
    // Branch order sets precedence: the hidden state wins over empty search, which wins over empty
    // filters. The list shows only when none apply.
    when {
        uiState.showHiddenStateSection -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                TransactionsHiddenStateSection(
                    onEnterPinClick = { onAction(TransactionListAction.EnterPinClicked) },
                )
            }
        }

        uiState.showEmptySearchState -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                TransactionsNoSearchResultsSection()
            }
        }

        uiState.showEmptyFiltersState -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                TransactionsNoFiltersResultsSection(
                    onClearFiltersClick = {
                        onAction(TransactionListAction.ClearAllFiltersClicked)
                    },
                )
            }
        }

        else -> {
            // The large bottom padding lets the last rows scroll clear of the scroll-to-top button
            // drawn over the bottom of the list.
            val contentPadding = PaddingValues(
                top = dimensionResource(R.dimen.spacing_4),
                bottom = dimensionResource(R.dimen.spacing_20)
            )
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = contentPadding,
            ) {
                itemsIndexed(
                    items = uiState.transactions,
                    key = { _, transaction -> transaction.id },
                ) { index, transaction ->
                    val previous = uiState.transactions.getOrNull(index - 1)
                    // A header starts each run of equal status labels. Example: labels A, A, B
                    // give headers at indexes 0 and 2.
                    val showHeader = index == 0 || transaction.statusLabel != previous?.statusLabel
                    val roundedBottomAndTopByDay = checkBottomAndTopRounded(uiState.transactions, index)

                    TransactionListItem(
                        transaction = transaction,
                        header = showHeader,
                        onClick = { onAction(TransactionListAction.TransactionClicked(transaction.id)) },
                        roundedBottomAndTopByDay = roundedBottomAndTopByDay,
                    )
                }
                // Shown after the last transaction and before the paging loader.
                if (uiState.showPinRequiredSection) {
                    // Distinct content types stop the lazy list reusing transaction-row
                    // compositions for these rows.
                    item(contentType = "pin_unlock") {
                        TransactionListPinUnlockItem(
                            onUnlockClick = { onAction(TransactionListAction.EnterPinClicked) },
                        )
                    }
                }
                if (uiState.isLoadingMore) {
                    item(contentType = "loader") {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = dimensionResource(R.dimen.spacing_4)),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(dimensionResource(R.dimen.spacing_8)),
                            )
                        }
                    }
                }
            }
        }
    }

}

@Composable
internal fun ScrollToTopButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_6)))
            .background(colorResource(R.color.surface_color_brand))
            .clickable(
                role = Role.Button,
                onClick = { onClick() },
            ),
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_3),
                vertical = dimensionResource(R.dimen.spacing_2)
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
        ) {
            Icon(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.spacing_4)),
                painter = painterResource(R.drawable.ic_arrow_up_16),
                contentDescription = null,
                tint = colorResource(R.color.action_color_primary_elements),
            )

            Text(
                modifier = Modifier.maestroTag("transactions_scroll_to_top_button"),
                text = stringResource(R.string.scroll_totop_button_title),
                color = colorResource(R.color.action_color_primary_elements),
                style = SatisTheme.typography.mosaicoBodySm.copy(
                    fontWeight = FontWeight.SemiBold
                ),
            )
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun TransactionListScreenContentPreview() {
    SatisTheme(darkTheme = false) {
        TransactionListPreviewContent()
    }
}
