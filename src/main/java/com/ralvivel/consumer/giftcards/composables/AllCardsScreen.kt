/*
 * Shows every gift card in one scrolling list, with search, category filters, empty states and
 * paging. AllCardsScreen gets AllCardsViewModel, collects its state and one-shot events, and turns
 * a payment event into an Intent passed to onLaunchPayment. AllCardsContent reads only
 * AllCardsState and reports every user input as an AllCardsAction through onAction. Data moves
 * from state.cards or state.filteredCards, through the search filter, into a CardsDisplayState
 * that picks the rows. Reaching the end of the list sends LoadMore.
 */
package com.ralvivel.consumer.giftcards.composables

import android.content.Intent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.giftcards.allCards.AllCardsAction
import com.ralvivel.consumer.giftcards.allCards.AllCardsEvent
import com.ralvivel.consumer.giftcards.allCards.AllCardsState
import com.ralvivel.consumer.giftcards.allCards.AllCardsViewModel
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.giftcards.api.models.GiftCardServiceType
import com.ralvivel.shared.giftcards.ui.mappers.toFeature
import java.io.Serializable
import kotlinx.coroutines.delay

/**
 * Screen for browsing all available gift cards with infinite scrolling.
 */
@Composable
fun AllCardsScreen(
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    navController: NavHostController,
    junction: Junction,
    onLaunchPayment: (Intent) -> Unit,
) {
    // The view model is scoped to the current ViewModelStoreOwner, so it keeps its state across
    // recompositions; the factory is given onArchError along with the view model class.
    val viewModel: AllCardsViewModel = viewModel(
        factory = DefaultViewModelFactory(onArchError, AllCardsViewModel::class.java),
    )
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers a
    // recomposition of everything that reads it.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Events are separate from state so that navigation and payment launches happen once per
    // emission instead of on every recomposition.
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            AllCardsEvent.NavigateBack -> navController.popBackStack()

            is AllCardsEvent.NavigateToPayment -> {
                val uiCard = event.brand
                // The feature model supplies the id, label, image URL and shop id that fill the
                // PaymentData below.
                val giftCard = uiCard.toFeature()

                // Only AMAZON_GIFT_CARD maps to PaymentType.Amazon, and every other service type
                // goes to Gifts.
                val paymentType = if (uiCard.serviceType == GiftCardServiceType.AMAZON_GIFT_CARD) {
                    PaymentType.Amazon
                } else {
                    PaymentType.Gifts
                }
                // The payment screen reads these extras by their string keys, so a renamed key
                // must change on both sides. The Serializable cast selects the putExtra(String,
                // Serializable) overload.
                val paymentIntent = junction.giftCards.payment.apply {
                    putExtra(
                        "PAYMENT_INFO",
                        PaymentInfo(
                            type = paymentType,
                            options = PaymentOptions(0L),
                            data = PaymentData(
                                id = giftCard.id,
                                title = context.getString(R.string.gift_card_title_payment, giftCard.label),
                                description = null,
                                image = giftCard.imageUrl,
                                dataObject = giftCard,
                                merchantIdForDiscount = giftCard.shopId,
                            ),
                        ) as Serializable,
                    )

                    putExtra(
                        "CURRENT_COUNTRY",
                        event.currentCountry,
                    )
                    // Redeem is always requested for payments started from this screen.
                    putExtra("SHOW_REDEEM", true)
                }
                onLaunchPayment(paymentIntent)
            }
        }
    }

    // Only state and a method reference go down, so the content composable stays free of the view
    // model and can run in previews.
    AllCardsContent(
        state = state,
        onAction = viewModel::onAction,
    )
}

/**
 * Derives what to show from state in three steps: the filtered card list, a debounced empty flag
 * and a display state. It also asks for more cards when the list can no longer scroll.
 */
@Composable
internal fun AllCardsContent(state: AllCardsState, onAction: (AllCardsAction) -> Unit) {
    val horizontalPadding = dimensionResource(R.dimen.spacing_4)
    val listState = rememberLazyListState()

    // Build display list based on loading priorities and filters
    // Priority: category filters are applied FIRST, then search query filter
    val baseList = remember(state.cards, state.filteredCards, state.selectedCategoryIds, state.searchQuery) {
        // When any category is selected, the view model's filteredCards is used as given;
        // otherwise the full cards list is used. The search query narrows whichever list is
        // picked, and the block recomputes only when one of its four keys changes.
        val baseList = if (state.selectedCategoryIds.isNotEmpty()) {
            state.filteredCards
        } else {
            state.cards
        }

        if (state.searchQuery.isBlank()) {
            baseList
        } else {
            // The query and each label go through the same normalizeForSearch, and a card matches
            // when its normalized label contains the normalized query as a substring.
            val normalizedQuery = state.searchQuery.normalizeForSearch()
            baseList.filter { card ->
                card.label.normalizeForSearch().contains(normalizedQuery)
            }
        }
    }

    // Check if we should show "no results" state (after debounce)
    val shouldShowEmptyState = remember(
        baseList.isEmpty(),
        state.selectedCategoryIds,
        state.searchQuery,
        state.isPaginating,
    ) {
        // An empty list counts as "no results" only when a category or a query is active and no
        // page is being fetched. With no filters, an empty list falls through to InitialLoading or
        // an empty Content.
        baseList.isEmpty() && (state.selectedCategoryIds.isNotEmpty() || state.searchQuery.isNotBlank()) &&
            !state.isPaginating
    }

    // Only show empty state after a debounce delay (200ms)
    var showEmptyState by remember { mutableStateOf(false) }
    // The effect restarts whenever the flag flips, which cancels a pending delay. For example, if
    // a query empties the list at 0 ms and new input refills it at 150 ms, the flag returns to
    // false before the 200 ms wait ends, so the empty state never appears.
    LaunchedEffect(shouldShowEmptyState) {
        if (!shouldShowEmptyState) {
            showEmptyState = false
        } else {
            // When showing empty state, wait a bit before displaying
            delay(200)
            showEmptyState = true
        }
    }

    val displayState = remember(
        state.isLoadingCards,
        baseList,
        state.isPaginating,
        showEmptyState,
        state.navigatedFromSearch,
        state.searchQuery,
        state.selectedCategoryIds,
    ) {
        // The order of branches matters. Loading with nothing to show comes first. A query typed
        // here gets suggestions. Active categories then get the clear-filters view. Any other
        // empty case, such as a query from search with no categories selected, gets suggestions.
        when {
            state.isLoadingCards && baseList.isEmpty() -> CardsDisplayState.InitialLoading
            showEmptyState && state.searchQuery.isNotBlank() && !state.navigatedFromSearch -> {
                CardsDisplayState.NoResultsWithSuggestions
            }

            showEmptyState && state.selectedCategoryIds.isNotEmpty() -> CardsDisplayState.NoResultsClearFilters
            showEmptyState -> CardsDisplayState.NoResultsWithSuggestions
            else -> CardsDisplayState.Content(baseList)
        }
    }

    // Load more when the list can no longer scroll forward
    val isAtBottom by remember { derivedStateOf { !listState.canScrollForward } }
    // This runs when isAtBottom or the list size changes, so it asks for a page whenever the
    // list sits at its end after a page arrives. The checks stop a second request while a load or
    // a page fetch is still running, and stop requests once hasMore is false.
    LaunchedEffect(isAtBottom, baseList.size) {
        if (isAtBottom && !state.isLoadingCards && !state.isPaginating && state.hasMore) {
            onAction(AllCardsAction.LoadMore)
        }
    }

    Scaffold(
        topBar = {
            StandardTopAppBar(
                title = {},
                containerColor = Color.Transparent,
                navigationIcon = {
                    BackNavIconButton {
                        onAction(AllCardsAction.BackClicked)
                    }
                },
            )
        },
        containerColor = colorResource(R.color.surface_color_base),
    ) { paddingValues ->
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize().padding(paddingValues),
        ) {
            // The search bar and the category row are the first two items, so they scroll away
            // with the cards. Focus is requested only when the screen was opened from search, and
            // clicks do nothing because the field is interactive.
            item {
                GiftCardsSearchBar(
                    modifier = Modifier.padding(
                        horizontal = horizontalPadding,
                        vertical = dimensionResource(R.dimen.spacing_3),
                    ),
                    interactive = true,
                    requestFocus = state.navigatedFromSearch,
                    value = state.searchQuery,
                    onValueChange = { onAction(AllCardsAction.SearchQueryChanged(it)) },
                    onClick = {},
                )
            }

            item {
                CategoriesHorizontalList(
                    categories = state.categories,
                    selectedCategoryIds = state.selectedCategoryIds,
                    isLoading = state.isCategoryLoading,
                    onCategoryClick = { onAction(AllCardsAction.CategorySelected(it)) },
                )
            }

            when (displayState) {
                CardsDisplayState.InitialLoading -> {
                    // Six placeholder rows stand in for cards. Null card data and a null click
                    // handler make them non-interactive.
                    items(6) {
                        GiftCardListItem(card = null, isLoadingDiscount = false, onClick = null)
                    }
                }

                CardsDisplayState.NoResultsWithSuggestions -> {
                    item {
                        // These three actions are sent in this order so the chosen category is
                        // selected after the query and the filters are reset.
                        NoResultsWithSuggestionsState(
                            searchQuery = state.searchQuery,
                            onCategoryClicked = { categoryId ->
                                onAction(AllCardsAction.SearchQueryChanged(""))
                                onAction(AllCardsAction.ClearAllFilters)
                                onAction(AllCardsAction.CategorySelected(categoryId))
                            },
                            categories = state.categories,
                            showAll = state.isCategoryLoading,
                        )
                    }
                }

                CardsDisplayState.NoResultsClearFilters -> {
                    // The spacer and the clear-filters view are separate items, which matches the
                    // gap placed above the cards in the Content branch.
                    item {
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    }
                    item {
                        ClearFiltersEmptyState(
                            onClearFilters = { onAction(AllCardsAction.ClearAllFilters) },
                        )
                    }
                }

                is CardsDisplayState.Content -> {
                    item {
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    }
                    // Tapping a card sends that card to the view model as NavigateToPayment.
                    items(displayState.cards) { card ->
                        GiftCardListItem(
                            card = card,
                            isLoadingDiscount = card.isLoadingDiscount,
                            onClick = { onAction(AllCardsAction.NavigateToPayment(card)) },
                        )
                    }
                    // Six more placeholders are added below the loaded cards while a page is being
                    // fetched. This happens only in the Content state.
                    if (state.isPaginating) {
                        items(6) {
                            GiftCardListItem(card = null, isLoadingDiscount = false, onClick = null)
                        }
                    }
                }
            }

            // The bottom gap uses BOTTOM_SPACER_HEIGHT whenever placeholder rows are showing, and
            // spacing_4 otherwise.
            item {
                Spacer(
                    Modifier.height(
                        if (displayState is CardsDisplayState.InitialLoading || state.isPaginating) {
                            AllCardsScreenConstants.BOTTOM_SPACER_HEIGHT
                        } else {
                            dimensionResource(R.dimen.spacing_4)
                        },
                    ),
                )
            }
        }
    }
}

@Preview(name = "AllCardsScreenPreview", showSystemUi = true)
@Composable
private fun AllCardsScreenPreview() {
    // The preview uses default state with an empty filteredCards and a no-op onAction, so no view
    // model is needed.
    SatisTheme {
        AllCardsContent(
            state = AllCardsState(filteredCards = emptyList()),
            onAction = {},
        )
    }
}
