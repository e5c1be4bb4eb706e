/*
 * Shows a screen of purchases split into two tabs, one backed by in-progress settlements and one
 * by completed settlements, each a paged stream from the view model. The entry composable gets the
 * view model, collects its UI state and both paging flows, and turns one-off events into
 * navigation or activity launches. A stateless content composable then draws the app bar, the tab
 * row, an info block and the selected tab's list. Clicks never change state locally: each is
 * wrapped in a BnplPurchasesAction and passed to onUser, and the view model answers with new state
 * or events.
 */
package com.ralvivel.consumer.bnpl.presentation.purchases

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.bnpl.presentation.home.components.settlementsInProgressList
import com.ralvivel.consumer.bnpl.presentation.home.models.TransactionBnplInfo
import com.ralvivel.consumer.bnpl.presentation.navigation.BnplDestination
import com.ralvivel.consumer.bnpl.presentation.purchases.models.BnplPurchasesAction
import com.ralvivel.consumer.bnpl.presentation.purchases.models.BnplPurchasesEvent
import com.ralvivel.consumer.bnpl.presentation.purchases.models.BnplPurchasesState
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallTertiaryStandardButton
import com.ralvivel.consumer.composables.tab.StandardTabColors
import com.ralvivel.consumer.composables.tab.StandardTab
import com.ralvivel.consumer.composables.tab.StandardTabRow
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.flow.flowOf

/**
 * Keeps all view-model access and event handling here, so the content composable below depends
 * only on its parameters and can be previewed with fixed inputs, as the preview at the end does.
 */
@Composable
fun BnplAllPurchasesScreen(
    navController: NavController,
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit
) {
    // The factory is given onArchError so the view model it builds can report exception data back
    // to the caller; viewModel() returns the same instance across recompositions within the
    // current owner.
    val model: BnplAllPurchasesViewModel = viewModel(
        factory = DefaultViewModelFactory(onArchError, BnplAllPurchasesViewModel::class.java)
    )

    // collectAsStateWithLifecycle pauses collection while the lifecycle is below started and
    // resumes with the latest value, so the selected tab shown is always the view model's current
    // one.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Both paging flows are collected on every composition whatever tab is selected, so neither
    // list's collection is dropped while the other tab is shown.
    val settlementsInProgress = model.settlementsInProgress.collectAsLazyPagingItems()
    val settlementsComplete = model.settlementsComplete.collectAsLazyPagingItems()

    // Read here because the event lambda runs outside composition, where composition locals cannot
    // be read; when the screen is not hosted by an activity this is null and the info event does
    // nothing.
    val activity = LocalActivity.current
    CollectEventsWithLifecycle(model.events) { event ->
        when (event) {
            BnplPurchasesEvent.NavigateBack -> {
                // popBackStack returns false when there is nothing to pop, for example when this
                // screen is the first destination; navigating to Home then gives the user a screen
                // to go to.
                if (!navController.popBackStack()) {
                    navController.navigate(BnplDestination.Home)
                }
            }

            BnplPurchasesEvent.NavigateToInfo -> {
                // apply adds the extra to the intent returned by the router's detail and hands
                // that same intent to startActivity.
                activity?.startActivity(
                    junction.faqRouter.detail.apply {
                        putExtra("UID", 30087082215069L)
                    }
                )
            }

            is BnplPurchasesEvent.NavigateToDetail ->
                navController.navigate(BnplDestination.Detail(event.id, "bnpl_purchase_page"))
        }
    }

    // A bound reference to onUser sends every action from the content straight to the view model.
    BnplAllPurchasesContent(
        uiState = uiState,
        onUser = model::onUser,
        settlementsInProgress = settlementsInProgress,
        settlementsComplete = settlementsComplete
    )
}

/**
 * Stateless layout of the purchases screen; it reads only its parameters and reports every user
 * action through onUser.
 */
@Composable
fun BnplAllPurchasesContent(
    uiState: BnplPurchasesState,
    onUser: (BnplPurchasesAction) -> Unit,
    settlementsInProgress: LazyPagingItems<TransactionBnplInfo>,
    settlementsComplete: LazyPagingItems<TransactionBnplInfo>
) {
    val scrollState = rememberLazyListState()
    // Loading counts either the first refresh or the next page append. These flags only gate the
    // empty views below: with refresh NotLoading, append Loading and itemCount 0, the flag is true
    // and no empty message appears yet.
    val isLoadingSettlementsInProgress = settlementsInProgress.loadState.refresh is LoadState.Loading
            || settlementsInProgress.loadState.append is LoadState.Loading
    val isLoadingSettlementsComplete = settlementsComplete.loadState.refresh is LoadState.Loading
            || settlementsComplete.loadState.append is LoadState.Loading

    // contentWindowInsets is limited to the status bars, so the content padding leaves room for
    // the status bar and the top bar.
    Scaffold(
        topBar = {
            StandardTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.manage_installments_all_purchases_title),
                        style = SatisTheme.typography.titleMedium
                    )
                },
                containerColor = colorResource(id = R.color.surface_color_base),
                navigationIcon = {
                    BackNavIconButton {
                        // Back is sent as an action rather than popping here; the view model
                        // answers with NavigateBack, which the screen above resolves into a pop or
                        // a move to Home.
                        onUser(BnplPurchasesAction.BackClicked)
                    }
                },
                actions = {
                    SmallTertiaryStandardButton(
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.spacing_4))
                            .maestroTag("generic_info"),
                        text = stringResource(R.string.generic_info),
                        onClick = {
                            onUser(BnplPurchasesAction.InfoClicked)
                        }
                    )
                }
            )
        },
        containerColor = colorResource(id = R.color.surface_color_base),
        contentWindowInsets = WindowInsets.statusBars
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            state = scrollState
        ) {
            // The tab row sits inside the first lazy item, so it scrolls away with the list rather
            // than staying pinned.
            item {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

                TabIndicator(uiState = uiState, onUser = onUser)
            }
            item {
                BnplPurchasesInfo()
            }

            // Only the list for the selected index is added. Both tabs render through
            // settlementsInProgressList, and only the paging source differs. If the index matches
            // neither tab, no list is added and neither empty view below shows.
            when (uiState.selectedTabIndex) {
                BnplPurchasesState.Tab.PROGRESS.index -> settlementsInProgressList(
                    settlements = settlementsInProgress,
                    onTransactionClick = { settlement -> onUser(BnplPurchasesAction.TransactionClicked(settlement)) }
                )

                BnplPurchasesState.Tab.COMPLETED.index -> settlementsInProgressList(
                    settlements = settlementsComplete,
                    onTransactionClick = { settlement -> onUser(BnplPurchasesAction.TransactionClicked(settlement)) }
                )
            }

            // The empty view needs three things at once: no loaded items, no refresh or append in
            // progress, and this tab selected. For example, with zero items while the first page
            // is still loading, nothing is shown until loading ends.
            if (settlementsInProgress.itemCount == 0 && !isLoadingSettlementsInProgress && uiState.selectedTabIndex == BnplPurchasesState.Tab.PROGRESS.index) {
                item {
                    EmptyListView(
                        image = painterResource(R.drawable.illustration_no_connection),
                        title = null,
                        message = stringResource(R.string.manage_installments_empty_state_message),
                    )
                }
            }
            // Mirrors the check above for the completed list, with its own item count and loading
            // flag, so each tab's empty state depends only on its own data.
            if (settlementsComplete.itemCount == 0 && !isLoadingSettlementsComplete && uiState.selectedTabIndex == BnplPurchasesState.Tab.COMPLETED.index) {
                item {
                    EmptyListView(
                        image = painterResource(R.drawable.illustration_no_connection),
                        title = null,
                        message = stringResource(R.string.manage_installments_empty_state_message),
                    )
                }
            }

            // A trailing spacer adds bottom spacing after whichever list or empty view was
            // emitted.
            item {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            }
        }
    }
}

/**
 * Each tab is marked selected by comparing its enum index with the state's selectedTabIndex. A
 * click only sends TabIndexChanged, so the highlighted tab moves when the view model publishes new
 * state.
 */
@Composable
fun TabIndicator(
    uiState: BnplPurchasesState,
    onUser: (BnplPurchasesAction) -> Unit
) {
    // The row receives the same index as the tabs, so its indicator and the tabs' selected flags
    // follow the same state value.
    StandardTabRow(
        selectedTabIndex = uiState.selectedTabIndex,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
    ) {
        StandardTab(
            title = stringResource(R.string.generic_scheduled),
            selected = uiState.selectedTabIndex == BnplPurchasesState.Tab.PROGRESS.index,
            colors = StandardTabColors(
                selectedColor = colorResource(R.color.text_color_title),
                unselectedColor = colorResource(R.color.text_color_title),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_scheduled"),
            onClick = { onUser(BnplPurchasesAction.TabIndexChanged(index = BnplPurchasesState.Tab.PROGRESS.index)) }
        )
        StandardTab(
            title = stringResource(R.string.generic_completed),
            selected = uiState.selectedTabIndex == BnplPurchasesState.Tab.COMPLETED.index,
            colors = StandardTabColors(
                selectedColor = colorResource(R.color.text_color_title),
                unselectedColor = colorResource(R.color.text_color_title),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_completed"),
            onClick = { onUser(BnplPurchasesAction.TabIndexChanged(index = BnplPurchasesState.Tab.COMPLETED.index)) }

        )
    }
}

/**
 * Renders the content with a default state and two paging flows built from empty lists, with a
 * no-op onUser, so the layout can be shown without a view model.
 */
@Preview(showBackground = true)
@Composable
private fun BnplAllPurchasesScreenContentPreview() {
    SatisTheme {
        BnplAllPurchasesContent(
            uiState = BnplPurchasesState(),
            onUser = {}, settlementsInProgress = flowOf(
                PagingData.from(listOf<TransactionBnplInfo>())
            ).collectAsLazyPagingItems(),
            settlementsComplete = flowOf(
                PagingData.from(listOf<TransactionBnplInfo>())
            ).collectAsLazyPagingItems(),
        )
    }
}
