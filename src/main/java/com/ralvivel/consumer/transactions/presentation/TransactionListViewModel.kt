/*
 * Backs a transaction list screen: it fetches pages of transactions from the payment repository,
 * with the period, category and direction filters applied server-side, and keeps the fetched rows
 * in a cache. The visible list comes from mapping the cached rows to UI models and matching the
 * search text on the device. User actions reach onUser, which sends one-shot events, changes
 * filters or starts loads. A load runs in loadingJob, can fetch several pages in one call, then
 * replaces or extends the cache and recomputes the list. A search-only change recomputes in
 * searchJob without a network call. A PIN lock hides rows older than 90 days and stops paging
 * until onPinUnlockSuccess.
 */
package com.ralvivel.consumer.transactions.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.transactions.analytics.toComponentName
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.mapper.TransactionUiMapper
import com.ralvivel.consumer.transactions.presentation.model.FilterInteraction
import com.ralvivel.consumer.transactions.presentation.model.PeriodFilter
import com.ralvivel.consumer.transactions.presentation.model.PeriodMode
import com.ralvivel.consumer.transactions.presentation.model.TransactionCategory
import com.ralvivel.consumer.transactions.presentation.model.TransactionDirection
import com.ralvivel.consumer.transactions.presentation.model.TransactionFilters
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionListEvent
import com.ralvivel.consumer.transactions.presentation.model.TransactionListUiState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.utils.greaterThan90days
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.OriginPage
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Dependencies are injected in init, so no injected field may be touched before it runs. Screen
 * state is published through uiState, and one-shot navigation through events.
 */
class TransactionListViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var legacyTransactionResolver: LegacyTransactionResolver

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var transactionClickResolver: TransactionClickResolver

    @Inject
    lateinit var transactionUiMapper: TransactionUiMapper

    @Inject
    lateinit var transactionsAnalytics: TransactionsAnalytics

    /**
     * Every writer goes through update, so coroutines that change state together apply their copy
     * to the latest value instead of a stale one.
     */
    private val _uiState = MutableStateFlow(TransactionListUiState())
    val uiState: StateFlow<TransactionListUiState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it.
     * receiveAsFlow hands each event to a single collector, which makes events one-shot.
     */
    private val _events = Channel<TransactionListEvent>()
    val events: Flow<TransactionListEvent> = _events.receiveAsFlow()

    /**
     * Holds every row fetched since the last reset, after the PIN-lock filter but before the
     * search filter, with duplicate ids removed. Clicks look up their transaction here.
     */
    private var cachedTransactions: List<Transaction> = emptyList()
    /**
     * Id of the last kept row from the latest successful load, sent as startingAfter by the next
     * Append. Null means the next request starts from the first page.
     */
    private var nextPageCursor: String? = null
    /**
     * Takes the server's hasMore, forced to false when the lock hid rows. loadMore does nothing
     * while it is false.
     */
    private var canLoadMore: Boolean = true
    /**
     * Latest recalculation started for a search or local filter change. It is cancelled before a
     * new one starts, so an older query cannot overwrite a newer result.
     */
    private var searchJob: Job? = null
    /**
     * The load currently running. resetAndLoad cancels it before starting another.
     */
    private var loadingJob: Job? = null

    init {
        // Injection has to come first because loadData reads the injected repositories and mapper.
        DaggerTransactionsComponent.factory().create(applicationComponent).inject(this)
        loadInitialData()
    }

    /**
     * Actions that only feed analytics return at once. Refresh is ignored while any load indicator
     * is set, so pulling to refresh during an initial, append or filter load starts nothing.
     */
    fun onUser(action: TransactionListAction) {
        when (action) {
            is TransactionListAction.FiltersButtonClicked -> transactionsAnalytics.trackFiltersOpen()
            is TransactionListAction.FiltersDismissed -> transactionsAnalytics.trackFiltersDismiss()
            is TransactionListAction.FiltersUpdated -> updateFiltersInternal(action, action.filters)
            is TransactionListAction.ClearAllFiltersClicked -> updateFiltersInternal(action, TransactionFilters())
            is TransactionListAction.SearchQueryUpdated -> {
                // Update immediately for text field
                _uiState.update { it.copy(searchQuery = action.query) }
                // Trigger recalculation of the displayed list
                triggerRecalculation()
            }
            is TransactionListAction.TransactionClicked -> handleTransactionClicked(action.transactionId)
            is TransactionListAction.ListEndReached -> loadMore()
            is TransactionListAction.Refresh -> if (!isLoadingAny(uiState.value)) resetAndLoad(LoadType.Refresh)
            is TransactionListAction.BackClicked -> sendEvent(TransactionListEvent.NavBack)
            is TransactionListAction.ExportClicked -> sendEvent(TransactionListEvent.NavToExport)
            is TransactionListAction.EnterPinClicked -> sendEvent(TransactionListEvent.LaunchPinCheck)
            is TransactionListAction.FilterInteractionReceived -> handleFilterInteraction(action.interaction)
        }
    }

    /**
     * Only local state changed, so the cache is reused and no request is made.
     */
    private fun triggerRecalculation() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            recalculateDisplayedList()
        }
    }

    /**
     * Handles both apply and clear. Clearing passes an empty TransactionFilters, which differs
     * from any active period, category or direction, so it triggers a reload whenever one of those
     * was set.
     */
    private fun updateFiltersInternal(action: TransactionListAction, newFilters: TransactionFilters) {
        val currentState = _uiState.value
        // Period, categories and direction are sent to the API, so a change requires a reload.
        val oldFilters = currentState.activeFilters

        // Categories are compared by their API value, which uses only the first entry. Going from
        // [STORES] to [STORES, REWARDS] gives "EXPENSE" both times, so it only recomputes the list
        // locally.
        val needsApiReset =
            oldFilters.period != newFilters.period ||
            oldFilters.categories.toApiValue() != newFilters.categories.toApiValue() ||
            oldFilters.direction != newFilters.direction

        // The new filters are stored before loading because loadData and recalculateDisplayedList
        // read them from the state.
        _uiState.update { it.copy(activeFilters = newFilters) }

        if (needsApiReset) {
            resetAndLoad(LoadType.FilterRefresh)
        } else {
            triggerRecalculation()
        }

        if (action is TransactionListAction.ClearAllFiltersClicked) {
            transactionsAnalytics.trackFiltersClear(OriginPage.TRANSACTION_LIST)
        } else {
            transactionsAnalytics.trackFiltersApply()
            trackAppliedFilters(newFilters)
        }
    }

    /**
     * Sends the direction and category component names. The date range is sent only when a period
     * is set; a period with a missing field reports both dates as null, the same values the API
     * would receive.
     */
    private fun trackAppliedFilters(filters: TransactionFilters) {
        transactionsAnalytics.trackDirectionFiltersApplied(filters.direction?.let { it.toComponentName })
        transactionsAnalytics.trackCategoryFiltersApplied(filters.categories.map { it.toComponentName })
        filters.period?.let { period ->
            val (dateFrom, dateTo) = toApiDateRange(period)
            transactionsAnalytics.trackDateRangeFilterApplied(dateFrom, dateTo)
        }
    }

    /**
     * Handles bottom-sheet interactions that change no filter here. A clear there is only tracked,
     * and the export request sends the same event as the export button.
     */
    private fun handleFilterInteraction(interaction: FilterInteraction) {
        when (interaction) {
            FilterInteraction.ClearAllClicked -> {
                transactionsAnalytics.trackFiltersClear(OriginPage.FILTERS_BOTTOMSHEET)
            }

            FilterInteraction.ExportNavigationRequested -> {
                sendEvent(TransactionListEvent.NavToExport)
            }
        }
    }

    /**
     * The lock filter in loadData reads requirePinProfileTransactions, so the flag is cleared
     * first. canLoadMore is reset because a locked load stops paging once rows were hidden. With
     * an empty cache the full initial load runs; otherwise paging continues after the last kept
     * row.
     */
    fun onPinUnlockSuccess() {
        sessionVariables.let { it.requirePinProfileTransactions = false }
        _uiState.update {
            it.copy(
                showPinRequiredSection = false,
                showHiddenStateSection = false
            )
        }
        canLoadMore = true
        if (cachedTransactions.isEmpty()) {
            loadInitialData()
        } else {
            loadMore()
        }
    }

    /**
     * Changes the cached Transaction in place, so the filled values stay for later clicks. When
     * any one of the title, actor name or description is missing, all four fields, including the
     * small reaction image, are recomputed.
     */
    private suspend fun resolveTransaction(transaction: Transaction) {
        if (transaction.titleString.isNullOrEmpty() || transaction.actorName.isNullOrEmpty() || transaction.description == null) {
            transaction.titleString = legacyTransactionResolver.resolveItemTitle(transaction)
            transaction.actorName = legacyTransactionResolver.resolveActorName(transaction)
            transaction.description = legacyTransactionResolver.resolveDescription(transaction)
            transaction.reactionSmall = legacyTransactionResolver.resolveReactionImage(transaction)
        }
    }

    /**
     * Ids not found in the cache are ignored. The event is sent only after resolving, so the click
     * resolver sees the filled fields.
     */
    private fun handleTransactionClicked(transactionId: String) = viewModelScope.launch {
        val transaction = cachedTransactions.firstOrNull { it.id == transactionId } ?: return@launch
        transactionsAnalytics.trackTransactionTapped()
        resolveTransaction(transaction)
        sendEvent(TransactionListEvent.HandleTransactionEvent(transactionClickResolver(transaction)))
    }

    /**
     * Used for the first load and after a PIN unlock with nothing cached. isLoading drives the
     * full-screen indicator.
     */
    private fun loadInitialData() {
        _uiState.update { it.copy(isLoading = true) }
        loadData(LoadType.Initial)
    }

    /**
     * Starts over from the first page. Refresh keeps the cached and displayed rows until the new
     * page replaces them. FilterRefresh clears both at once, so a filter change shows an empty
     * list with isLoadingFilters set.
     */
    private fun resetAndLoad(type: LoadType) {
        loadingJob?.cancel()
        searchJob?.cancel()
        nextPageCursor = null
        canLoadMore = true

        if (type != LoadType.Refresh) {
            cachedTransactions = emptyList()
        }

        _uiState.update {
            it.copy(
                isLoading = false,
                isRefreshing = (type == LoadType.Refresh),
                isLoadingMore = false,
                isLoadingFilters = (type == LoadType.FilterRefresh),
                transactions = if (type == LoadType.Refresh) it.transactions else emptyList()
            )
        }
        loadData(type)
    }

    private fun loadMore() {
        // This blocks an Append while any load is running. Once the server has no more pages,
        // canLoadMore stays false until a reset or PIN unlock.
        if (!canLoadMore || isLoadingAny(_uiState.value)) return
        _uiState.update { it.copy(isLoadingMore = true) }
        loadData(LoadType.Append)
    }

    /**
     * Fetches up to five pages of PAGE_LIMIT rows in one call, so a search that matches few rows
     * still shows something. Each page goes through the lock filter and is counted against the
     * search query captured at the start.
     */
    private fun loadData(type: LoadType) {
        loadingJob = viewModelScope.launch {
            try {
                val limit = PAGE_LIMIT
                
                val currentFilters = _uiState.value.activeFilters
                val (dateFrom, dateTo) = toApiDateRange(currentFilters.period)
                val categoryApi = currentFilters.categories.toApiValue()
                val directionApi = currentFilters.direction.toApiValue()
                val context = applicationComponent.applicationContext()
                val isSatistagActive = configRepository.satistagConfig.isFeatureActive

                // We need to capture the current search query to check against
                val currentSearchQuery = _uiState.value.searchQuery
                
                val newTransactionsRaw = mutableListOf<Transaction>()
                var loopCursor = if (type == LoadType.Append) nextPageCursor else null
                var hasMoreFromServer = true
                var hasUnfilteredTransactions = false
                
                // With a query set, a first page of 20 rows with no match and hasMore true starts
                // a second pass after that page's last id. The loop ends as soon as one row
                // matches, the server runs out of rows, or five pages (100 rows) have been read.
                var iteration = 0
                var displayedCount = 0
                val maxIterations = 5
                val minDisplayedItems = 1
                
                // Bulk fetching loop:
                // - Run at least once
                // - Stop if we have enough visible items (minDisplayedItems)
                // - Stop if max iterations reached
                // - Stop if server has no more items
                while (isActive && (iteration == 0 || (hasMoreFromServer && displayedCount < minDisplayedItems && iteration < maxIterations))) {
                    // For every type except Append, the first request always starts from the
                    // beginning. Later passes continue after the last kept row.
                    val cursorToUse = if (type != LoadType.Append && iteration == 0) null else loopCursor
                    
                    val response = paymentRepository.getTransactions(
                        startingAfter = cursorToUse,
                        limit = limit,
                        category = categoryApi,
                        direction = directionApi,
                        from = dateFrom,
                        to = dateTo
                    )

                    // A null data list counts as an empty page.
                    val data = response.data ?: emptyList()
                    val filteredData = filterDisplayable(data, sessionVariables.requirePinProfileTransactions)
                    if (filteredData.size != data.size) hasUnfilteredTransactions = true
                    newTransactionsRaw.addAll(filteredData)
                    
                    // Update cursor for next iteration
                    filteredData.lastOrNull()?.id?.let { loopCursor = it }

                    // Stop paging when filtering removed items from this page
                    hasMoreFromServer = if (filteredData.size != data.size) false else response.hasMore
                    
                    // Check how many items from this batch pass the current search filter
                    // We do this to see if we need to fetch more
                    val matchesCount = if (currentSearchQuery.isBlank()) {
                        filteredData.size
                    } else {
                        // Matching uses the same mapper and the same title and subtitle rule as
                        // recalculateDisplayedList, so this count agrees with what will be
                        // displayed.
                        filteredData.count { trx ->
                            val ui = transactionUiMapper.map(trx, context, sessionVariables, isSatistagActive)
                            ui.title.contains(currentSearchQuery, ignoreCase = true) ||
                            (ui.subtitle?.contains(currentSearchQuery, ignoreCase = true) == true)
                        }
                    }
                    
                    displayedCount += matchesCount
                    iteration++
                }
                
                // Reached only when every request in the loop succeeded.
                nextPageCursor = loopCursor
                canLoadMore = hasMoreFromServer

                // Final update to state
                val allTransactions = if (type == LoadType.Append) cachedTransactions + newTransactionsRaw else newTransactionsRaw
                // distinctBy keeps the first row for each id, so a row already cached wins over a
                // row with the same id in a new page.
                cachedTransactions = allTransactions.distinctBy { it.id }

                // Both flags stay false unless the PIN lock hid something. showPinRequiredSection means
                // some rows were hidden and some remain. recalculateDisplayedList overwrites
                // showHiddenStateSection right after this.
                _uiState.update { 
                    it.copy(
                        showPinRequiredSection = hasUnfilteredTransactions && cachedTransactions.isNotEmpty(),
                        showHiddenStateSection = hasUnfilteredTransactions && cachedTransactions.isEmpty(),
                        canLoadMore = canLoadMore
                        // transactions list update happens in recalculateDisplayedList
                    ) 
                }

                // The cancel stops an earlier search recalculation from writing its result after
                // this one, which already uses the new cache.
                searchJob?.cancel()
                recalculateDisplayedList()

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other error is logged and reported to the screen's error handler, except for an
                // Append, which the screen sends again while the list's end stays in view. Rows
                // fetched by earlier passes of this call are discarded, and the cache, cursor and
                // canLoadMore keep their previous values.
                Timber.e(e, "Failed to load transactions")
                if (type != LoadType.Append) activityErrorHandler(ExceptionData(e))
            } finally {
                 // This runs on success, failure and cancellation. A job cancelled by resetAndLoad
                 // leaves the indicators to the load that replaced it.
                 if (isActive) _uiState.update { it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    isLoadingFilters = false
                ) }
            }
        }
    }

    /**
     * Runs on Dispatchers.Default because every cached row is mapped to a UI model on each call.
     * The isActive checks before mapping and before writing let a cancelled call exit without
     * touching state.
     */
    private suspend fun recalculateDisplayedList() = withContext(Dispatchers.Default) {
        if (!isActive) return@withContext
        
        val currentState = _uiState.value
        val query = currentState.searchQuery
        val filters = currentState.activeFilters

        val context = applicationComponent.applicationContext()
        val isSatistagActive = configRepository.satistagConfig.isFeatureActive

        // Map everything to UI to check text match
        val mappedList = cachedTransactions.map { transactionUiMapper.map(it, context, sessionVariables, isSatistagActive) }

        // Only the search query is applied client-side
        val filteredList = mappedList.filter { ui ->
            val searchMatch = query.isBlank() ||
                ui.title.contains(query, ignoreCase = true) ||
                ui.subtitle?.contains(query, ignoreCase = true) == true
            
            searchMatch
        }

        // Counts only the server-side filters; the search text is not one of them.
        val hasFilters = hasActiveFilters(filters)
        val searchNoResults = query.isNotBlank() && !hasFilters
        val isLocked = sessionVariables.requirePinProfileTransactions

        // Nothing to display and nothing more to load
        val showEmpty = filteredList.isEmpty() && !canLoadMore
        
        if (!isActive) return@withContext

        // Only one empty message applies. showHiddenStateSection is shown only while locked. Otherwise any
        // active filter takes precedence, so showEmptySearchState appears only for a search with no
        // filters.
        _uiState.update {
            it.copy(
                transactions = filteredList,
                showHiddenStateSection = showEmpty && isLocked,
                showEmptySearchState = showEmpty && searchNoResults && !isLocked,
                showEmptyFiltersState = showEmpty && hasFilters && !isLocked
            )
        }
    }

    /**
     * Launched so the caller does not suspend while the channel waits for a collector.
     */
    private fun sendEvent(event: TransactionListEvent) = viewModelScope.launch { _events.send(event) }


    /**
     * An unlocked session gets the list unchanged. Rows without a date are always kept.
     */
    private fun filterDisplayable(transactions: List<Transaction>, isLocked: Boolean): List<Transaction> {
        if (!isLocked) return transactions
        return transactions.filter { 
            val date = it.transactionDate
            // Hide transactions older than 90 days
            date == null || !date.greaterThan90days(true) 
        }
    }

    /**
     * Any one of the four indicators counts, so Refresh and loadMore wait for loads of every type.
     */
    private fun isLoadingAny(state: TransactionListUiState) = state.isLoading || state.isLoadingMore || state.isLoadingFilters || state.isRefreshing

    /**
     * Turns a period into an inclusive range of days; a null period or any missing field yields no
     * bounds. monthIndex is zero-based, so 1 maps to February, and the end day comes from
     * lengthOfMonth, either 28 or 29. Each bound is the ISO date with a fixed start-of-day or
     * end-of-day time appended.
     */
    private fun toApiDateRange(period: PeriodFilter?): Pair<String?, String?> {
        if (period == null) return null to null
        val (start, end) = when (period.mode) {
            PeriodMode.YEAR -> {
                val year = period.year ?: return null to null
                LocalDate.of(year, 1, 1) to LocalDate.of(year, 12, 31)
            }
            PeriodMode.MONTH -> {
                val year = period.year ?: return null to null
                val monthIndex = period.monthIndex ?: return null to null
                val start = LocalDate.of(year, monthIndex + 1, 1)
                start to start.withDayOfMonth(start.lengthOfMonth())
            }
            PeriodMode.CUSTOM -> {
                val start = period.startDate ?: return null to null
                val end = period.endDate ?: return null to null
                start to end
            }
        }
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        return "${start.format(formatter)}T00:00:00.00Z" to "${end.format(formatter)}T23:59:59.99Z"
    }

    /**
     * Compares the same three fields that updateFiltersInternal sends to the API.
     */
    private fun hasActiveFilters(filters: TransactionFilters): Boolean = 
        filters.direction != null || 
        filters.period != null || 
        filters.categories.isNotEmpty()

    /**
     * Only the first selected category is sent. An empty list gives null, which means no category
     * value.
     */
    private fun List<TransactionCategory>.toApiValue(): String? =
        when (firstOrNull()) {
            TransactionCategory.STORES -> "EXPENSE"
            TransactionCategory.CONTACTS -> "CONTACT"
            TransactionCategory.REWARDS -> "REWARD"
            TransactionCategory.BANK_TRANSFERS -> "BANK_TRANSFER"
            TransactionCategory.PAY_IN_3 -> "BUY_NOW_PAY_LATER"
            TransactionCategory.MEAL_VOUCHERS -> "MEAL_VOUCHER"
            TransactionCategory.BENEFITS -> "FRINGE"
            TransactionCategory.FLEXBEN -> "FLEX_BEN"
            null -> null
        }

    /**
     * A null direction gives null, which is passed to the request unchanged.
     */
    private fun TransactionDirection?.toApiValue(): String? =
        when (this) {
            TransactionDirection.INCOMING -> "IN"
            TransactionDirection.OUTGOING -> "OUT"
            null -> null
        }

    /**
     * Initial comes from loadInitialData, Append from loadMore, and Refresh and FilterRefresh from
     * resetAndLoad. The type decides the starting cursor, whether the cache is replaced and
     * whether errors are reported.
     */
    private enum class LoadType { Initial, Refresh, Append, FilterRefresh }

    companion object {
        /**
         * Rows requested per page; one load call can request up to five pages.
         */
        private const val PAGE_LIMIT = 20
    }
}
