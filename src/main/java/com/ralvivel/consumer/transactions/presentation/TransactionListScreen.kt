/*
 * Shows the transaction list for the consumer app and routes user input to the ViewModel and its
 * replies back to the platform. TransactionListScreen gets a TransactionListViewModel from
 * DefaultViewModelFactory and collects its uiState with lifecycle awareness. It hands one-shot
 * events to TransactionListEventHandler and the state to TransactionListScreenContent, which draws
 * it and reports every user action through onAction into viewModel.onUser. The content keeps only
 * UI-local state: list and pull positions and whether the filter sheet is open. It requests more
 * pages by watching the lazy list layout and passing it to TransactionListEndReachedCollector. A
 * successful PIN check comes back through an activity result and calls onPinUnlockSuccess.
 */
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
import androidx.compose.runtime.saveable.rememberSaveable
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
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.composables.mosaico.button.standard.MediumSecondaryStandardButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.composables.TransactionFiltersBottomSheet
import com.ralvivel.consumer.transactions.presentation.composables.TransactionListItem
import com.ralvivel.consumer.transactions.presentation.composables.TransactionSkeletonDimens
import com.ralvivel.consumer.transactions.presentation.composables.TransactionSkeletonList
import com.ralvivel.consumer.transactions.presentation.composables.TransactionsHiddenStateSection
import com.ralvivel.consumer.transactions.presentation.composables.TransactionsPinRequiredSection
import com.ralvivel.consumer.transactions.presentation.composables.TransactionsNoFiltersResultsSection
import com.ralvivel.consumer.transactions.presentation.composables.TransactionsNoSearchResultsSection
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionListEvent
import com.ralvivel.consumer.transactions.presentation.model.TransactionListUiState
import com.ralvivel.customer.auth.checkpin.PinType
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Entry point that wires the ViewModel to the stateless content; onArchError reaches the ViewModel
 * only through the factory.
 */
@Composable
fun TransactionListScreen(
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so recompositions get
    // the same ViewModel and the factory runs only when none exists yet.
    val viewModel: TransactionListViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            TransactionListViewModel::class.java,
        ),
    )
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    TransactionListEventHandler(
        viewModel = viewModel,
        junction = junction,
    )

    // Passing a method reference rather than the ViewModel keeps the content drawable from a plain
    // state, as the preview at the end does.
    TransactionListScreenContent(
        uiState = uiState,
        onAction = viewModel::onUser,
    )
}

/**
 * Draws nothing; it turns ViewModel events and the launching intent into platform effects such as
 * starting activities, going back and launching the PIN check.
 */
@Composable
fun TransactionListEventHandler(
    viewModel: TransactionListViewModel,
    junction: Junction,
) {
    val context = LocalContext.current
    // Null when no dispatcher owner is provided, in which case NavBack does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Apply the "query" extra of the launching activity as the initial search term.
    var initialQueryHandled by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Read once per screen instance; a recreated screen keeps the current search. A missing
        // or blank extra leaves the search untouched.
        if (initialQueryHandled) return@LaunchedEffect
        // The flag is set before the extras are read, so a context that is not an Activity still
        // marks the query as handled and is not retried.
        initialQueryHandled = true
        // Any context that is not itself an Activity gives null here, and no query is applied.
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
            // Only RESULT_OK unlocks; a cancelled or other result leaves the screen state as it
            // was.
            viewModel.onPinUnlockSuccess()
        }
    }

    // Each event is handled in its own branch, and navigation and launch calls happen here rather
    // than in the ViewModel.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        when (event) {
            TransactionListEvent.NavToExport -> {
                // The export screen is started plainly, not for a result, so nothing comes back to
                // this screen.
                context.startActivity(junction.transactions.export)
            }

            TransactionListEvent.NavBack -> {
                backDispatcher?.onBackPressed()
            }

            TransactionListEvent.LaunchPinCheck -> {
                // The extras allow fingerprint unlock, show the forgot-PIN option and name
                // TransactionPinLocked as the PIN type for the check screen.
                val intent = junction.auth.checkPin.apply {
                    putExtra("UNLOCK_WITH_FINGERPRINT", true)
                    putExtra("SHOW_FORGOT_PIN", true)
                    putExtra("ARG_PIN_TYPE", PinType.TransactionPinLocked)
                }
                // The outcome returns to the launcher callback above, not to this event branch.
                pinCheckLauncher.launch(intent)
            }

            is TransactionListEvent.HandleTransactionEvent -> {
                // fragmentActivity is null whenever the context is not a FragmentActivity.
                TransactionEventHandler.handle(
                    transactionEvent = event.transactionEvent,
                    fragmentActivity = context as? FragmentActivity,
                )
            }
        }
    }
}

/**
 * Keeps list, pull-to-refresh and sheet state locally and reads everything else from uiState; the
 * no-op default for onAction lets the preview call it with a state alone.
 */
@Composable
internal fun TransactionListScreenContent(
    uiState: TransactionListUiState,
    onAction: (TransactionListAction) -> Unit = {},
) {
    val pullToRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Owned here and changed by the filters button and by the sheet's dismiss and apply.
    val showFiltersBottomSheet = remember { mutableStateOf(false) }
    // Shown as the badge on the filter button.
    val activeFiltersCount = uiState.activeFilters.activeFiltersCount
    // derivedStateOf makes only flips of the boolean trigger recomposition, not every scrolled
    // pixel; for example, index 0 with offset 0 is false, and index 0 with offset 12 is true.
    val isListScrolled = remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }
    // Read directly so that each start or stop of a scroll restarts the effect below.
    val isScrollInProgress = listState.isScrollInProgress

    // Hides the soft keyboard as soon as the user starts scrolling; a scroll that stops does
    // nothing.
    LaunchedEffect(isScrollInProgress) {
        if (isScrollInProgress) keyboardController?.hide()
    }

    // Keyed on the paging flags because the filter reads uiState captured when the effect starts;
    // each flag change restarts the collector with current values. A layout with visible rows
    // sends ListEndReached, while more pages exist and no load is running, once the last visible
    // row is near the end of the list.
    LaunchedEffect(listState, uiState.canLoadMore, uiState.isLoading, uiState.isLoadingMore) {
        // Every layout pass that changes layoutInfo emits a new value, so the collector sees the
        // list as it scrolls and grows.
        snapshotFlow { listState.layoutInfo }
            .filter { it.visibleItemsInfo.isNotEmpty() && uiState.canLoadMore && !uiState.isLoading && !uiState.isLoadingMore }
            .collect(TransactionListEndReachedCollector(onAction))
    }

    // Only the top inset from innerPadding is applied below; the bottom edge is handled by
    // navigationBarsPadding on the Scaffold.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            StandardTopAppBar(
                title = stringResource(R.string.profile_transactions_title),
                containerColor = colorResource(R.color.surface_color_base),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_1)),
                navigationIcon = { BackNavIconButton(onClick = { onAction(TransactionListAction.BackClicked) }) },
                actions = {
                    MediumSecondaryStandardButton(
                        onClick = { onAction(TransactionListAction.ExportClicked) },
                        text = stringResource(R.string.generic_export),
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_3))
                            .maestroTag("transactions_list_button_export"),
                    )
                },
            )
        },
        containerColor = colorResource(R.color.surface_color_base),
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each keystroke is sent as SearchQueryUpdated, the keyboard search action only hides
            // the keyboard, and the filter button both notifies the ViewModel and opens the sheet.
            SearchAndFilterSection(
                searchValue = uiState.searchQuery,
                onSearchValueChange = { query -> onAction(TransactionListAction.SearchQueryUpdated(query)) },
                onSearchAction = { keyboardController?.hide() },
                onFilterClick = {
                    onAction(TransactionListAction.FiltersButtonClicked)
                    showFiltersBottomSheet.value = true
                },
                badgeCount = activeFiltersCount,
            )

            // The divider shows only once content has scrolled beneath the search bar.
            if (isListScrolled.value) {
                SatisDivider()
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The skeleton covers both the first load and a reload after filters change, and
                // it takes precedence over both list branches.
                if (uiState.isLoading || uiState.isLoadingFilters) {
                    TransactionSkeletonList(
                        Modifier.padding(top = dimensionResource(R.dimen.spacing_4)),
                        TransactionSkeletonDimens.FULL_SCREEN_ITEM_COUNT,
                    )
                } else if (uiState.searchQuery.isNotBlank()) {
                    // While a non-blank query is present the list is not wrapped in
                    // PullToRefreshBox, so pull-to-refresh is off during search; a query of only
                    // spaces counts as blank and keeps it on.
                    TransactionListContent(uiState, listState, onAction)
                } else {
                    // The same listState drives both branches, so entering or leaving search keeps
                    // the scroll position.
                    PullToRefreshBox(
                        isRefreshing = uiState.isRefreshing,
                        onRefresh = {
                            if (!uiState.isLoading && !uiState.isLoadingMore && !uiState.isLoadingFilters) {
                                // In this branch isLoading and isLoadingFilters are already false,
                                // so the guard mainly drops refreshes while a further page is
                                // loading.
                                onAction(TransactionListAction.Refresh)
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        state = pullToRefreshState,
                        indicator = {
                            PullToRefreshIndicator(
                                isRefreshing = uiState.isRefreshing,
                                state = pullToRefreshState,
                            )
                        },
                    ) {
                        TransactionListContent(uiState, listState, onAction)
                    }
                }

                // The button floats over whichever branch is shown, but only when scrolled, not
                // reloading filters, and with at least one transaction.
                if (isListScrolled.value && !uiState.isLoadingFilters && uiState.transactions.isNotEmpty()) {
                    // The scroll runs in the composition's coroutine scope and is cancelled if the
                    // screen leaves composition.
                    ScrollToTopButton(
                        onClick = { scope.launch { scrollToTop(listState) } },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = dimensionResource(R.dimen.spacing_4)),
                    )
                }
            }
        }

        // Placed outside the Column so the sheet is not limited by the list layout. Both dismiss
        // and apply send their action first, then clear the flag that closes the sheet.
        if (showFiltersBottomSheet.value) {
            // The sheet starts from the current activeFilters, and onInteraction forwards
            // intermediate choices before any apply.
            TransactionFiltersBottomSheet(
                onDismiss = {
                    onAction(TransactionListAction.FiltersDismissed)
                    showFiltersBottomSheet.value = false
                },
                onApplyFilters = { filterData ->
                    onAction(TransactionListAction.FiltersUpdated(filterData))
                    showFiltersBottomSheet.value = false
                },
                filters = uiState.activeFilters,
                onInteraction = { interaction ->
                    onAction(TransactionListAction.FilterInteractionReceived(interaction))
                },
            )
        }
    }
}

/**
 * The when picks the first true flag in the order hidden, empty search, empty filters, then list;
 * if both showHiddenStateSection and showEmptySearchState are true, only the hidden section shows.
 */
@Composable
internal fun TransactionListContent(
    uiState: TransactionListUiState,
    listState: LazyListState,
    onAction: (TransactionListAction) -> Unit,
) {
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
            // The larger bottom padding lets the last rows scroll above the bottom area where the
            // scroll-to-top button is aligned.
            val contentPadding = PaddingValues(
                top = dimensionResource(R.dimen.spacing_4),
                bottom = dimensionResource(R.dimen.spacing_20)
            )
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = contentPadding,
            ) {
                // Keys are the transaction ids, so ids must be unique within the list, which
                // LazyColumn requires. Stable keys keep row state and scroll position when pages
                // are appended, and the shared contentType lets rows reuse compositions.
                itemsIndexed(
                    items = uiState.transactions,
                    key = { _, transaction -> transaction.id },
                    contentType = { _, _ -> "transaction" },
                ) { index, transaction ->
                    TransactionListItem(
                        transactionData = transaction,
                        modifier = Modifier.maestroTag("${transaction.id}_1_$index"),
                        searchQuery = uiState.searchQuery,
                        onClick = { onAction(TransactionListAction.TransactionClicked(transaction.id)) },
                    )
                }
                // Unlike the full-screen hidden section, this prompt is appended after the rows
                // and scrolls with them.
                if (uiState.showPinRequiredSection) {
                    item(contentType = "pin_unlock") {
                        TransactionsPinRequiredSection(
                            onPinUnlockClick = { onAction(TransactionListAction.EnterPinClicked) },
                            modifier = Modifier.padding(
                                vertical = dimensionResource(R.dimen.spacing_4),
                                horizontal = dimensionResource(R.dimen.spacing_4),
                            ),
                        )
                    }
                }
                // The loader row is added after the rows and any PIN prompt only while the next
                // page loads.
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

/**
 * A rounded pill with an arrow and a label; the caller supplies placement and the scroll action.
 */
@Composable
internal fun ScrollToTopButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before background and clickable so both the fill and the press ripple follow the
    // rounded shape.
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
            // The icon has no description because the label next to it already names the button,
            // which carries Role.Button.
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

/**
 * Only isLoading is set, so the preview shows whichever branch the other defaults of
 * TransactionListUiState select.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun TransactionListScreenContentPreview() {
    SatisTheme(darkTheme = false) {
        TransactionListScreenContent(uiState = TransactionListUiState(isLoading = false))
    }
}
