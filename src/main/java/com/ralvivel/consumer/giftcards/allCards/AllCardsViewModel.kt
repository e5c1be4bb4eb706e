/*
 * Drives the gift card catalogue screen by turning AllCardsAction inputs into AllCardsState
 * updates and one-shot AllCardsEvent messages. Cards come from GiftCardsRepository in pages of 20.
 * They land either in one unfiltered list (cards) or in a per-category list (filteredCards).
 * PaginationManager picks cursors and merges pages from a PaginationState snapshot of the state.
 * After each page arrives, discounts are fetched through DiscountManager and patched into
 * whichever list received that page. Dependencies are injected in the first init block, so the
 * later property initializers and the loaders started by init() depend on that order.
 */
package com.ralvivel.consumer.giftcards.allCards

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.giftcards.allCards.PaginationManager.PaginationState
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import com.ralvivel.consumer.giftcards.home.models.toGiftCardUi
import com.ralvivel.consumer.giftcards.navigation.GiftCardsDestination
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.giftcards.api.GiftCardsRepository
import com.ralvivel.shared.giftcards.api.models.UnderagePermissionStatus
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AllCardsViewModel(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {
    /**
     * The route is decoded from savedStateHandle once per property. currentCountry is used as
     * given for card and category queries and is lowercased only for the brand lookup in
     * navigateToPayment.
     */
    private val currentCountry = savedStateHandle.toRoute<GiftCardsDestination.AllCards>().currentCountry
    private val initialCategoryId = savedStateHandle.toRoute<GiftCardsDestination.AllCards>().categoryId
    private val navigatedFromSearch = savedStateHandle.toRoute<GiftCardsDestination.AllCards>().navigatedFromSearch

    @Inject
    lateinit var giftCardsRepository: GiftCardsRepository

    @Inject
    lateinit var giftCardsTracker: GiftCardsTracker

    @Inject
    lateinit var sessionVariables: SessionVariables

    private val paginationManager = PaginationManager()
    /**
     * A category id passed by the route starts out preselected, matching the first loadCards call
     * in init(), so the chips and the first request agree.
     */
    private val _state = MutableStateFlow(
        AllCardsState(
            selectedCategoryIds = initialCategoryId?.let { listOf(it) } ?: emptyList(),
            navigatedFromSearch = navigatedFromSearch
        )
    )
    val state: StateFlow<AllCardsState> = _state.asStateFlow()
    /**
     * Channel() has no buffer, so send suspends until the screen collects. receiveAsFlow hands
     * each event to a single collector rather than replaying it.
     */
    private val _events = Channel<AllCardsEvent>()
    val events: Flow<AllCardsEvent> = _events.receiveAsFlow()
    /**
     * Built in the first init block, after injection, because it needs the injected repository and
     * session variables.
     */
    private lateinit var discountManager: DiscountManager
    /**
     * Holds the running search auto-load loop so that a new query or clearing the filters can
     * cancel it.
     */
    private var autoLoadJob: Job? = null
    /**
     * Last hasMore seen for the unfiltered list, kept apart from state.hasMore, which tracks the
     * filtered list while categories are selected. It is used to restore the flag when the filters
     * are removed.
     */
    private var allCardsHasMore = true

    init {
        // Injection must run before any initializer below reads an @Inject field. Kotlin runs
        // initializers and init blocks in declaration order, and reading sessionVariables earlier
        // would throw for an uninitialized lateinit.
        DaggerGiftCardsComponent.factory().create(applicationComponent).inject(this)
        discountManager = DiscountManager(giftCardsRepository, sessionVariables)
    }

    /**
     * Declared after the injecting init block for that reason. As a val it is computed once, so a
     * later profile change does not refilter cards.
     */
    private val isUnderage = sessionVariables.profile.current?.isEnabledUnderage() == true

    init {
        // Runs last so that isUnderage and discountManager exist before any loading starts.
        init()
    }

    fun onAction(action: AllCardsAction) {
        when (action) {
            is AllCardsAction.SearchQueryChanged -> handleSearchQueryChanged(action.query)
            is AllCardsAction.CategorySelected -> handleCategorySelected(action.categoryId)
            AllCardsAction.ClearAllFilters -> handleClearAllFilters()
            AllCardsAction.LoadMore -> loadMore()
            is AllCardsAction.NavigateToPayment -> handleNavigateToPayment(action.brand)
            AllCardsAction.BackClicked -> {
                viewModelScope.launch { _events.send(AllCardsEvent.NavigateBack) }
            }
        }
    }

    private fun init() {
        viewModelScope.run {
            // Categories and the first card page load concurrently. A null id list selects the
            // unfiltered list.
            launch { loadCategories() }
            launch { loadCards(categoryIds = initialCategoryId?.let { listOf(it) }) }
        }
    }

    private fun handleSearchQueryChanged(query: String) {
        val trimmedQuery = query.trim()

        if (trimmedQuery.isNotEmpty()) {
            giftCardsTracker.searchBarClicked(trimmedQuery)
        }

        // Any earlier auto-load is cancelled first, so a loop started for a previous query stops
        // paging.
        autoLoadJob?.cancel()
        _state.update {
            it.copy(searchQuery = trimmedQuery)
        }

        // Auto-load starts only for a non-blank query while more pages exist.
        if (trimmedQuery.isNotBlank() && _state.value.hasMore) {
            startAutoLoadForSearch()
        }
    }

    private fun handleCategorySelected(categoryId: String) {
        val currentSelectedIds = _state.value.selectedCategoryIds
        // Tapping a chip toggles it: with [a] selected, tapping a gives [] and tapping b gives [a,
        // b]. The tracker gets 1 for a selection and 0 for a removal.
        val isSelecting = categoryId !in currentSelectedIds
        val categoryName = _state.value.categories.find { it.id == categoryId }?.label
        giftCardsTracker.categoryChipClicked(categoryName, if (isSelecting) 1 else 0)

        val newSelectedIds = if (categoryId in currentSelectedIds) {
            currentSelectedIds - categoryId
        } else {
            currentSelectedIds + categoryId
        }

        // Filtered results and per-category cursors are reset because the category set changed, so
        // the next fetch starts from the first page of each category. hasMore is true whenever a
        // category fetch follows. When returning to the unfiltered view it reuses allCardsHasMore
        // unless cards is empty.
        _state.update {
            it.copy(
                selectedCategoryIds = newSelectedIds,
                filteredCards = emptyList(),
                hasMore = newSelectedIds.isNotEmpty() || it.cards.isEmpty() || allCardsHasMore,
                categoryPaginationMap = emptyMap()
            )
        }

        val categoryIdsForApi = newSelectedIds.takeIf { it.isNotEmpty() }
        // With no categories left and the unfiltered list already loaded, the view switches back
        // to cards without a request.
        if (newSelectedIds.isEmpty() && _state.value.cards.isNotEmpty()) return
        loadCards(categoryIdsForApi, isPaginating = false)
    }

    private fun handleClearAllFilters() {
        autoLoadJob?.cancel()
        _state.update {
            it.copy(
                selectedCategoryIds = emptyList(),
                filteredCards = emptyList(),
                searchQuery = "",
                hasMore = it.cards.isEmpty() || allCardsHasMore,
                categoryPaginationMap = emptyMap()
            )
        }
        // Only an empty unfiltered list needs a fetch; otherwise the kept cards are shown again.
        if (_state.value.cards.isEmpty()) {
            loadCards(categoryIds = null, isPaginating = false)
        }
    }

    /**
     * Chooses the unfiltered or the per-category path by whether categoryIds is null or empty. It
     * writes the page into the matching list and then starts discount loading for the new cards.
     * On failure, onError only clears the loading flags, leaving cursors and lists untouched, so
     * the same page can be requested again.
     */
    private fun loadCards(categoryIds: List<String>? = null, isPaginating: Boolean = false) {
        viewModelScope.run(
            block = {
                _state.update { it.copy(isLoadingCards = true, isPaginating = isPaginating) }

                val paginationState = getPaginationState()
                val (newPaginationState, cardsUi) = if (categoryIds.isNullOrEmpty()) {
                    loadAllCardsData(isPaginating, paginationState)
                } else {
                    loadCardsForCategories(categoryIds, isPaginating, paginationState)
                }

                updateStateWithLoadedCards(
                    cardsUi,
                    isFilteredByCategory = categoryIds.isNullOrEmpty().not(),
                    isPaginating,
                    newPaginationState
                )
                if (cardsUi.isNotEmpty()) {
                    launchDiscountLoading(cardsUi, isFilteredByCategory = categoryIds.isNullOrEmpty().not())
                }
            },
            onError = {
                _state.update {
                    it.copy(
                        isLoadingCards = false,
                        isPaginating = false
                    )
                }
            }
        )
    }

    private fun launchDiscountLoading(cardsUi: List<GiftCardUi>, isFilteredByCategory: Boolean) {
        viewModelScope.launch {
            if (isFilteredByCategory) {
                loadDiscountsForFilteredCards(cardsUi)
            } else {
                loadDiscountsForCards(cardsUi)
            }
        }
    }

    /**
     * Fetches one page per category concurrently; awaitAll returns them in the order of
     * categoryIds. When paginating, categories that PaginationManager reports as finished are
     * skipped. Cursors are then folded into the state one category at a time. Example: with [a, b]
     * selected and only b having more, a load-more requests just b.
     */
    private suspend fun loadCardsForCategories(
        categoryIds: List<String>,
        isPaginating: Boolean,
        paginationState: PaginationState
    ): Pair<PaginationState, List<GiftCardUi>> = coroutineScope {
        // Each selected category is fetched in parallel
        // On a next page, a category that has none left is not asked again.
        val pages = categoryIds.filter { paginationManager.shouldLoadCategory(paginationState, it, isPaginating) }.map { categoryId ->
            async {
                categoryId to giftCardsRepository.getGiftCards(
                    currentCountry,
                    type = null,
                    startingAfter = paginationManager.getStartingAfterForCategory(paginationState, categoryId, isPaginating),
                    limit = NUMBER_OF_ELEMENTS_TO_RETRIEVE,
                    categoryId = categoryId
                )
            }
        }.awaitAll()

        var updatedState = paginationState
        val cards = pages.flatMap { (categoryId, page) ->
            updatedState = paginationManager.updatePaginationForCategory(updatedState, categoryId, page)
            page.data
                .filterNot { it.underagePermission == UnderagePermissionStatus.NOT_ALLOWED && isUnderage }
                .map { it.toGiftCardUi() }
        }
        return@coroutineScope updatedState to cards
    }

    private suspend fun loadAllCardsData(
        isPaginating: Boolean,
        paginationState: PaginationState
    ): Pair<PaginationState, List<GiftCardUi>> {
        // Cursor for the unfiltered list. The returned page then updates hasMore and
        // nextStartingAfter through PaginationManager.
        val startingAfter = paginationManager.getStartingAfterForAllCards(paginationState, isPaginating)
        val paginatedList = giftCardsRepository.getGiftCards(
            currentCountry,
            null,
            startingAfter,
            NUMBER_OF_ELEMENTS_TO_RETRIEVE,
            null
        )
        val updatedState = paginationManager.updatePaginationForAllCards(paginationState, paginatedList)
        val filteredCards = paginatedList.data
            .filterNot { it.underagePermission == UnderagePermissionStatus.NOT_ALLOWED && isUnderage }
        return updatedState to filteredCards.map { it.toGiftCardUi() }
    }

    private fun updateStateWithLoadedCards(
        results: List<GiftCardUi>,
        isFilteredByCategory: Boolean,
        isPaginating: Boolean,
        updatedPaginationState: PaginationState,
    ) {
        // Newly loaded cards wait for their discounts
        val presentedCards = results.map { it.copy(isLoadingDiscount = true) }
        // The page is merged into the list it belongs to, so unfiltered and filtered results never
        // mix.
        val currentCards = if (isFilteredByCategory) _state.value.filteredCards else _state.value.cards
        val updatedCards = paginationManager.mergeCards(currentCards, presentedCards, isPaginating)
        // For a category load, hasMore comes from calculateGlobalHasMore over the merged category
        // map. The unfiltered load takes the page's own flag and also caches it in
        // allCardsHasMore.
        val hasMore = if (isFilteredByCategory) {
            paginationManager.calculateGlobalHasMore(updatedPaginationState)
        } else {
            updatedPaginationState.hasMore
        }
        if (!isFilteredByCategory) allCardsHasMore = hasMore

        // Only the loaded list and its own cursor fields are written. The other list keeps its
        // contents for when the filter changes back.
        _state.update {
            if (isFilteredByCategory) {
                it.copy(
                    isLoadingCards = false,
                    isPaginating = false,
                    filteredCards = updatedCards,
                    hasMore = hasMore,
                    categoryPaginationMap = updatedPaginationState.categoryPaginationMap
                )
            } else {
                it.copy(
                    isLoadingCards = false,
                    isPaginating = false,
                    cards = updatedCards,
                    nextStartingAfter = updatedPaginationState.nextStartingAfter,
                    hasMore = hasMore
                )
            }
        }
    }

    private fun loadMore() {
        // Skipped while a page request is in flight or when nothing is left, so repeated scroll
        // triggers don't request the same cursor twice.
        if (_state.value.hasMore && !_state.value.isPaginating) {
            loadCards(_state.value.selectedCategoryIds.ifEmpty { null }, isPaginating = true)
        }
    }

    private fun startAutoLoadForSearch() {
        // Requests unfiltered pages one after another. Each round starts a load, waits for
        // isLoadingCards to be false, pauses 500 ms, then checks hasMore again. The loop ends when
        // hasMore is false or the job is cancelled.
        autoLoadJob = viewModelScope.launch {
            while (_state.value.hasMore) {
                loadCards(null, isPaginating = true)
                _state.first { !it.isLoadingCards }
                delay(500)
            }
        }
    }

    private fun loadCategories() {
        viewModelScope.run(
            block = {
                _state.update { it.copy(isCategoryLoading = true) }

                val allCategories = buildList {
                    // Walks the category pages using the last id of each page as the cursor. All
                    // pages are collected before the state is updated once.
                    var lastId: String? = null
                    do {
                        val page = retry(3) {
                            giftCardsRepository.getGiftCardsCategories(currentCountry, startingAfter = lastId, limit = NUMBER_OF_ELEMENTS_TO_RETRIEVE)
                        }
                        addAll(page.data)

                        val hasMore = page.hasMore
                        lastId = if (hasMore) page.data.lastOrNull()?.id else null
                    } while (hasMore)
                }
                _state.update {
                    it.copy(
                        isCategoryLoading = false,
                        categories = allCategories
                    )
                }
            },
            onError = {
                _state.update {
                    it.copy(
                        isCategoryLoading = false
                    )
                }
            }
        )
    }

    /**
     * Takes every unfiltered card still flagged isLoadingDiscount, not only cardsToProcess, and
     * replaces matching cards by brandId with their discounted versions. A failed Result marks the
     * requested shops through applyDiscountLoadingError. A thrown error clears the loading flag
     * for the requested brands.
     */
    private fun loadDiscountsForCards(cardsToProcess: List<GiftCardUi>) {
        viewModelScope.run(
            block = {
                val cardsUi = _state.value.cards.filter { it.isLoadingDiscount }
                discountManager.loadAndApplyDiscounts(cardsUi).onSuccess { discountedCards ->
                    val discountMap = discountedCards.associateBy { it.brandId }
                    // The map is applied to the list read again at this point, so cards merged
                    // while discounts were loading are kept.
                    val updatedCards = _state.value.cards.map { card ->
                        discountMap[card.brandId] ?: card
                    }
                    _state.update { it.copy(cards = updatedCards) }
                }.onFailure {
                    val shopIds = cardsToProcess.map { it.shopId }.toSet()
                    _state.update { it.copy(cards = discountManager.applyDiscountLoadingError(it.cards, shopIds)) }
                }
            },
            onError = {
                val brandIds = cardsToProcess.map { it.brandId }.toSet()
                _state.update { state ->
                    state.copy(
                        cards = state.cards.map {
                            if (it.brandId in brandIds) it.copy(isLoadingDiscount = false) else it
                        }
                    )
                }
            }
        )
    }

    /**
     * Same flow as loadDiscountsForCards, applied to filteredCards instead of cards.
     */
    private fun loadDiscountsForFilteredCards(cardsToProcess: List<GiftCardUi>) {
        viewModelScope.run(
            block = {
                val filteredCardsUi = _state.value.filteredCards.filter { it.isLoadingDiscount }
                discountManager.loadAndApplyDiscounts(filteredCardsUi).onSuccess { discountedCards ->
                    val discountMap = discountedCards.associateBy { it.brandId }
                    val updatedFilteredCards = _state.value.filteredCards.map { card ->
                        discountMap[card.brandId] ?: card
                    }
                    _state.update { it.copy(filteredCards = updatedFilteredCards) }
                }.onFailure {
                    val shopIds = cardsToProcess.map { it.shopId }.toSet()
                    _state.update { it.copy(filteredCards = discountManager.applyDiscountLoadingError(it.filteredCards, shopIds)) }
                }
            },
            onError = {
                val brandIds = cardsToProcess.map { it.brandId }.toSet()
                _state.update { state ->
                    state.copy(
                        filteredCards = state.filteredCards.map {
                            if (it.brandId in brandIds) it.copy(isLoadingDiscount = false) else it
                        }
                    )
                }
            }
        )
    }

    /**
     * Sets the per-card navigation spinner in the list currently on screen: filteredCards while
     * any category is selected, otherwise cards. The other list is written back unchanged.
     */
    private fun setCardNavigationLoading(brandId: String, isLoading: Boolean) {
        _state.update { state ->
            val cards = if (state.selectedCategoryIds.isEmpty()) state.cards else state.filteredCards
            val updatedCards = cards.map {
                if (it.brandId == brandId) it.copy(isNavigationLoading = isLoading) else it
            }
            state.copy(
                cards = updatedCards.takeIf { state.selectedCategoryIds.isEmpty() } ?: state.cards,
                filteredCards = updatedCards.takeIf { state.selectedCategoryIds.isNotEmpty() }
                    ?: state.filteredCards
            )
        }
    }

    private fun handleNavigateToPayment(brand: GiftCardUi) {
        giftCardsTracker.trackGiftCardSelected(
            originFlow = OriginFlow.ALL,
            componentName = brand.label
        )
        // The spinner shows at once and is cleared by navigateToPayment, either after the event is
        // sent or on error.
        setCardNavigationLoading(brand.brandId, true)
        viewModelScope.launch { navigateToPayment(brand.brandId) }
    }

    private fun navigateToPayment(brandId: String) {
        // Fetches the full brand with a lowercased country code, then emits the navigation event
        // with the original code. Because send waits for the screen to collect, the spinner is
        // cleared only after delivery.
        viewModelScope.run(
            block = {
                val giftCard = giftCardsRepository.getGiftCardBrand(
                    currentCountry = currentCountry.lowercase(),
                    brandId = brandId,
                )
                _events.send(
                    AllCardsEvent.NavigateToPayment(
                        brand = giftCard,
                        currentCountry = currentCountry,
                    )
                )
                setCardNavigationLoading(brandId, false)
            },
            onError = { setCardNavigationLoading(brandId, false) }
        )
    }

    /**
     * Snapshot of the three pagination fields from state, handed to PaginationManager. The updated
     * copy it returns is written back in updateStateWithLoadedCards.
     */
    private fun getPaginationState(): PaginationState {
        return PaginationState(
            hasMore = _state.value.hasMore,
            nextStartingAfter = _state.value.nextStartingAfter,
            categoryPaginationMap = _state.value.categoryPaginationMap
        )
    }

    companion object {
        /**
         * Page size for both card and category requests.
         */
        private const val NUMBER_OF_ELEMENTS_TO_RETRIEVE = 20
    }
}
