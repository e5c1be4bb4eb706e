/*
 * Shows the user's gift card purchases as a filterable, paged list and routes the view model's
 * navigation events to other screens. The outer composable creates the view model, turns its state
 * into Compose state, and handles its events by popping navigation, starting a PIN check or
 * opening a purchase screen. Two activity-result launchers send actions back to the view model
 * when those screens return OK. The inner content composable draws the filter chips, the list and
 * its loading placeholders. It also asks for the next page when the user scrolls near the end.
 */
package com.ralvivel.consumer.giftcards.composables

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesAction
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesEvent
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesState
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.api.models.PurchaseStatus
import com.ralvivel.shared.giftcards.ui.models.toConsumer
import com.ralvivel.shared.giftcards.ui.models.toUI
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun YourPurchasesScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navController: NavHostController,
    junction: Junction,
) {
    // The factory carries onArchError, so errors the view model reports reach the caller's
    // handler.
    val viewModel: YourPurchasesViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            YourPurchasesViewModel::class.java,
        ),
    )

    // Collection stops while the lifecycle is below STARTED, so state changes are not drawn in the
    // background.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Only a RESULT_OK from the PIN screen loads older transactions; a cancelled or failed check
    // leaves the list unchanged.
    val oldTransactionsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onAction(YourPurchasesAction.LoadOldTransactionsAfterPin)
        }
    }

    // A detail screen that returns OK makes the list refresh, so a redeem done there shows up
    // here.
    val purchaseDetailLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onAction(YourPurchasesAction.RefreshAfterRedeem)
        }
    }

    // The Unit key runs Init once when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onAction(YourPurchasesAction.Init)
    }

    viewModel.events.CollectEventsWithLifecycle(
        onEvent = { event ->
            when (event) {
                YourPurchasesEvent.NavigateBack -> {
                    // popBackStack returns false when there is nothing left to pop, so the hosting
                    // activity is finished instead; a context that is not an Activity does
                    // nothing.
                    if (!navController.popBackStack()) {
                        (context as? android.app.Activity)?.finish()
                    }
                }
                YourPurchasesEvent.NavigateToCheckPin -> {
                    val intent = junction.auth.checkPin
                    intent.putExtra("UNLOCK_WITH_FINGERPRINT", true)
                    intent.putExtra("SHOW_FORGOT_PIN", true)
                    intent.putExtra("ARG_PIN_TYPE", PinType.TransactionPinLocked)
                    oldTransactionsLauncher.launch(intent)
                }
                is YourPurchasesEvent.NavigateToDetail -> {
                    // Amazon purchases open the confirmation screen with the whole purchase
                    // converted to the consumer model and redeem shown. Every other service type
                    // opens the detail screen with only its ids.
                    val detailIntent: Intent = when (event.giftCardPurchase.serviceType) {
                        GiftCardServiceType.AMAZON_GIFT_CARD -> {
                            val intent = junction.giftCards.confirmation
                            intent.putExtra(
                                "GIFT_CARD_PURCHASE",
                                event.giftCardPurchase.toUI().toConsumer(),
                            )
                            intent.putExtra("CURRENT_COUNTRY", event.country)
                            intent.putExtra("SHOW_REDEEM", true)
                            intent
                        }
                        else -> {
                            val intent = junction.giftCards.purchaseDetail
                            intent.putExtra("GIFT_CARD_PURCHASE_ID", event.giftCardPurchase.id)
                            // A purchase without a transaction sends an empty string rather than
                            // leaving out the extra.
                            intent.putExtra(
                                "GIFT_CARD_TRANSACTION_ID",
                                event.giftCardPurchase.transaction?.id ?: "",
                            )
                            intent.putExtra("CURRENT_COUNTRY", event.country)
                            intent.putExtra("FROM_PAYMENT", false)
                            intent
                        }
                    }
                    purchaseDetailLauncher.launch(detailIntent)
                }
            }
        },
    )

    SatisTheme {
        YourPurchasesContent(
            state = state.value,
            onAction = viewModel::onAction,
        )
    }
}

@Composable
private fun YourPurchasesContent(
    state: YourPurchasesState,
    onAction: (YourPurchasesAction) -> Unit,
) {
    val listState = rememberLazyListState()

    // Keyed on the selected filter, so each filter change moves the list back to the first item.
    LaunchedEffect(state.selectedFilter) {
        listState.scrollToItem(0)
    }

    // Pagination trigger: fires when the last visible item is within 4 items of the end of the list
    LaunchedEffect(listState, state.hasMore, state.isLoading) {
        // Emits true when the last visible index is within four of the item count. For example,
        // with 20 items and the last visible index at 16, 16 >= 20 - 4 is true. The count includes
        // skeleton rows and the old transactions row.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val totalItems = layoutInfo.totalItemsCount
            // With nothing visible the index falls back to 0. With an empty list the count check
            // above still gives false.
            val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            totalItems > 0 && lastVisibleItemIndex >= totalItems - 4
        }
            .distinctUntilChanged()
            .collect { shouldLoadMore ->
                if (shouldLoadMore && state.hasMore && !state.isLoading) {
                    onAction(YourPurchasesAction.LoadMore)
                }
            }
    }

    Scaffold(
        topBar = {
            StandardTopAppBar(
                title = stringResource(id = R.string.gift_cards_your_purchases),
                containerColor = Color.Transparent,
                navigationIcon = {
                    BackNavButton(onAction = onAction)()
                },
            )
        },
        containerColor = colorResource(id = R.color.surface_color_base),
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // The three filter chips each get the full state and onAction.
                LazyRow(
                    contentPadding = PaddingValues(
                        horizontal = dimensionResource(id = R.dimen.spacing_4),
                        vertical = dimensionResource(id = R.dimen.spacing_3),
                    ),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2)),
                ) {
                    item { with(AllFilterChip(state = state, onAction = onAction)) { Content() } }
                    item { with(NotRedeemedFilterChip(state = state, onAction = onAction)) { Content() } }
                    item { with(AlreadyRedeemedFilterChip(state = state, onAction = onAction)) { Content() } }
                }

                // The empty state has a button only when showEmptyStateButton is set, and the
                // button sends NavigateBack.
                if (state.showEmptyState) {
                    GiftCardEmptyState(
                        purchasesEmpty = state.showEmptyStateButton,
                        onButtonClick = if (state.showEmptyStateButton) {
                            { onAction(YourPurchasesAction.NavigateBack) }
                        } else {
                            null
                        },
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 300.dp),
                    ) {
                        // The first load shows six placeholder rows because no real purchases are
                        // displayed yet.
                        if (state.isLoading && state.filteredPurchases.isEmpty()) {
                            items(INITIAL_SKELETON_ITEMS_COUNT) {
                                PurchaseItem(giftCardPurchase = SKELETON_PURCHASE, isLoading = true)
                            }
                        }

                        // Rows are keyed by purchase id, and LazyColumn throws on duplicate keys,
                        // so ids in filteredPurchases must be unique.
                        items(
                            items = state.filteredPurchases,
                            key = { it.id },
                        ) { purchase ->
                            PurchaseItem(
                                giftCardPurchase = purchase,
                                isLoading = false,
                                onClick = GiftCardDetailClick(onAction),
                            )
                        }

                        // While a later page loads, three placeholder rows are added below the
                        // purchases already shown.
                        if (state.isLoading && state.filteredPurchases.isNotEmpty()) {
                            items(PAGINATION_SKELETON_ITEMS_COUNT) {
                                PurchaseItem(giftCardPurchase = SKELETON_PURCHASE, isLoading = true)
                            }
                        }

                        // The old transactions entry appears only after loading has finished, when
                        // more pages remain and the state asks for it.
                        if (state.showOldTransactionsButton && state.hasMore && !state.isLoading) {
                            item {
                                OldTransactionsSection(onAction = onAction)
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * Renders the content with a default state and an action handler that ignores everything.
 */
@Preview
@Composable
private fun YourPurchasesScreenPreview() {
    SatisTheme {
        YourPurchasesContent(
            state = YourPurchasesState(),
            onAction = {},
        )
    }
}

/**
 * Placeholder data for the skeleton rows. It is always drawn with isLoading set to true, and those
 * rows are added by count without keys.
 */
private val SKELETON_PURCHASE = GiftCardPurchase(
    id = "",
    amount = 0L,
    currency = "EUR",
    status = PurchaseStatus.DONE,
    serviceType = GiftCardServiceType.GIFT_CARD,
    faqUrl = "",
    transaction = null,
    brand = null,
    account = null,
    pin = null,
)

/**
 * Number of placeholder rows for the first load; the next constant is the number for a later page.
 */
private const val INITIAL_SKELETON_ITEMS_COUNT = 6
private const val PAGINATION_SKELETON_ITEMS_COUNT = 3
