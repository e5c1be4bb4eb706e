/*
 * Drives a transaction search screen: user actions reach onUser, which switches the category
 * filter or query, pages more results from the payment repository, or turns a tapped transaction
 * into a one-off event. Each category keeps its own cached list, paging cursor and more-pages flag
 * in sessionVariables, and the cachedList, startingAfter and hasMore properties pick the bucket by
 * currentFilter, so currentFilter must be set before they are read. Every result path ends in
 * handleTransactions, which merges items into the active cache, filters by category and query on
 * the IO dispatcher, and emits the outcome on state.
 */
package com.ralvivel.consumer.transactions.presentation.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel
import com.ralvivel.consumer.transactions.presentation.TransactionClickResolver
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics
import com.ralvivel.consumer.transactions.presentation.model.TransactionAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionEvent
import com.ralvivel.consumer.transactions.presentation.model.TransactionFilter
import com.ralvivel.consumer.transactions.presentation.model.TransactionState
import com.ralvivel.consumer.transactions.presentation.model.TransactionsState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.utils.greaterThan90days
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies are injected in the init block, so the lateinit fields below are usable once
 * construction finishes.
 */
class TransactionSearchViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseTransactionViewModel(
    applicationComponent,
    activityErrorHandler
) {

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var localData: ActiveLocalDataSource

    @Inject
    lateinit var analytics: TransactionsAnalytics

    @Inject
    lateinit var transactionClickResolver: TransactionClickResolver

    /**
     * Read once on first use; a missing key counts as an inactive user. The value rides along with
     * every SetTransactions emission.
     */
    private val userIsActive: Boolean  by lazy {
        savedStateHandle.get<Boolean>("user_activated") ?: false
    }

    /**
     * Replays the last state so a collector that subscribes late still receives the current list
     * or loading state.
     */
    private val _state = MutableSharedFlow<TransactionState>(replay = 1)
    val state: SharedFlow<TransactionState> = _state.asSharedFlow()

    /**
     * Only tracks whether the first setup pass has finished; list content travels on state
     * instead.
     */
    private val _uiState = MutableStateFlow(TransactionsState())
    val uiState: StateFlow<TransactionsState> = _uiState.asStateFlow()

    /**
     * Null means all transactions; otherwise one of the codes C2B, P2P or BANK set in onUser,
     * which both selects the cache bucket and is sent as the repository category.
     */
    private var currentFilter: String? = null

    private var currentQuery: String = ""

    init {
        DaggerTransactionsComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * Because currentFilter only takes these three codes or null, the setter's null branch writes
     * the same bucket the getter's else reads.
     */
    private var hasMore: Boolean
        get() {
            return when (currentFilter) {
                "C2B" -> sessionVariables.cachedTransactionsExpenses.hasMore
                "P2P" -> sessionVariables.cachedTransactionsContacts.hasMore
                "BANK" -> sessionVariables.cachedTransactionsBanks.hasMore
                else -> sessionVariables.cachedTransactions.hasMore
            }
        }
        set(value) {
            when (currentFilter) {
                "C2B" -> sessionVariables.cachedTransactionsExpenses.hasMore = value
                "P2P" -> sessionVariables.cachedTransactionsContacts.hasMore = value
                "BANK" -> sessionVariables.cachedTransactionsBanks.hasMore = value
                null -> sessionVariables.cachedTransactions.hasMore = value
            }
        }

    /**
     * Returns the live list held in sessionVariables, not a copy, so clearing or adding to it
     * changes the shared cache for that category.
     */
    private val cachedList: MutableList<Transaction>
        get() {
            return when (currentFilter) {
                "C2B" -> sessionVariables.cachedTransactionsExpenses.list
                "P2P" -> sessionVariables.cachedTransactionsContacts.list
                "BANK" -> sessionVariables.cachedTransactionsBanks.list
                else -> sessionVariables.cachedTransactions.list
            }
        }

    /**
     * Id of the last transaction received for the active category, sent as the cursor for the next
     * page; null before the first page.
     */
    private var startingAfter: String?
        get() {
            return when (currentFilter) {
                "C2B" -> sessionVariables.cachedTransactionsExpenses.startingAfter
                "P2P" -> sessionVariables.cachedTransactionsContacts.startingAfter
                "BANK" -> sessionVariables.cachedTransactionsBanks.startingAfter
                else -> sessionVariables.cachedTransactions.startingAfter
            }
        }
        set(value) {
            when (currentFilter) {
                "C2B" -> sessionVariables.cachedTransactionsExpenses.startingAfter = value
                "P2P" -> sessionVariables.cachedTransactionsContacts.startingAfter = value
                "BANK" -> sessionVariables.cachedTransactionsBanks.startingAfter = value
                null -> sessionVariables.cachedTransactions.startingAfter = value
            }
        }

    /**
     * Unbuffered channel: each event goes to a single collector and send suspends until it is
     * taken, so one-off events are not replayed like state.
     */
    private val _events = Channel<TransactionEvent>()
    val events: Flow<TransactionEvent> = _events.receiveAsFlow()

    fun onUser(action: TransactionAction) {
        when (action) {
            is TransactionAction.FilterSelected -> {
                currentFilter = when (action.filter) {
                    TransactionFilter.Expenses -> "C2B"
                    TransactionFilter.Contacts -> "P2P"
                    TransactionFilter.Banks -> "BANK"
                    null -> null
                }
                viewModelScope.launch {
                    when {
                        // With nothing cached for the chosen category, an empty list is emitted
                        // first so the previous category's results disappear, then loading is
                        // shown and the first page fetched.
                        cachedList.size <= 0 -> {
                            handleTransactions(cachedList, false)
                            _state.emit(TransactionState.Loading)
                            loadTransactions()
                        }

                        else -> {
                            // Items already cached are refiltered without a network call.
                            val list = resolveTransactions(cachedList)
                            handleTransactions(list, false)
                        }
                    }
                }
            }

            is TransactionAction.QueryChanged -> {
                // Only the query changes; the cached list is filtered again, so typing never calls
                // the repository.
                currentQuery = action.query
                viewModelScope.launch {
                    val list = resolveTransactions(cachedList)
                    handleTransactions(list, false)
                }
            }

            TransactionAction.InitialSetup -> {
                viewModelScope.launch {
                    val list = resolveTransactions(cachedList)
                    // The only path that passes true, which marks initialSetupCompleted in
                    // uiState.
                    handleTransactions(list, true)
                }
            }

            TransactionAction.LoadMore -> {
                viewModelScope.launch {
                    // Loading is shown first and replaced by Idle when no pages remain, so the
                    // spinner is cleared once paging is exhausted.
                    _state.emit(TransactionState.Loading)
                    when {
                        hasMore -> loadTransactions()
                        else -> _state.emit(TransactionState.Idle)
                    }
                }
            }

            TransactionAction.PinSuccessful -> pinEntered()

            is TransactionAction.TransactionClicked -> {
                viewModelScope.launch {
                    // The resolver maps the tapped transaction to the event the screen acts on.
                    _events.send(transactionClickResolver.invoke(action.transaction))
                }
            }
        }
    }

    /**
     * Fetches the next page for the active category from the current cursor, updates the cursor
     * and more-pages flag, then hands the page to handleTransactions.
     */
    private fun loadTransactions() {
        run(viewModelScope) {
            val response = paymentRepository.getTransactions(
                startingAfter = startingAfter,
                category = currentFilter
            )

            // If the response has no data the cursor resets to null, and nothing is emitted below.
            startingAfter = response.data?.lastOrNull()?.id
            hasMore = response.hasMore

            response.data?.let { list ->
                val data = resolveTransactions(list)
                handleTransactions(data, false)
            }

        }
    }

    private suspend fun handleTransactions(payments: List<Transaction>, initialSetup: Boolean = false) {
        // A PIN is required only while the session flag is set and at least one item in this batch
        // passes greaterThan90days; pinEntered clears the flag.
        val requirePin = payments.any { payment ->
            payment.transactionDate?.greaterThan90days(true) == true
        } && sessionVariables.requirePinProfileTransactions
        // Merged items are deduplicated by id and stored newest first, so refetched pages or
        // repeated refilters do not grow the cache with duplicates.
        val cached = merge(cachedList.toList(), payments).distinctBy { it.id }.toMutableList()
        cachedList.clear()
        cachedList.addAll(cached.sortedByDescending { it.transactionDate })
        cachedList.toList().distinctBy { it.id }.applyFilter().let { finalList ->
            val loadMore = finalList.size < 20 && hasMore
            if (initialSetup) {
                _uiState.update { it.copy(initialSetupCompleted = true) }
            }
            _state.emit(TransactionState.SetTransactions(finalList, requirePin, loadMore, userIsActive))
            if (loadMore.not()) return@let
            loadTransactions()
        }
    }

    private fun pinEntered() {
        // Clearing the session flag means later emissions report requirePin as false, and the
        // current cache is re-emitted at once.
        sessionVariables.requirePinProfileTransactions = false
        viewModelScope.launch {
            val list = resolveTransactions(cachedList)
            handleTransactions(list, false)
        }
    }

    /**
     * Filtering runs on the IO dispatcher so scanning a large cache does not block the main
     * thread.
     */
    private suspend fun List<Transaction>.applyFilter() =
        withContext(Dispatchers.IO) {
            filterPayment(this@applyFilter)
        }

    private fun filterPayment(payments: List<Transaction>): List<Transaction> {
        val types = mutableListOf<String>()
        currentFilter?.let {
            types.add(it)
            // The bank filter also keeps bank refunds, which carry their own type code.
            if (it == "BANK") {
                types.add("REFUND_BANK")
            }
        }
        val query = currentQuery.lowercase()

        return payments.filter { payment ->
            val filterByFilterApplied = if (types.isEmpty()) true else payment.type?.let {
                types.contains(it)
            } ?: true
            // Case-insensitive substring match across title, actor name, surname, phone number,
            // text comments and amount; for example the query "coffee" keeps a payment whose text
            // comment reads "Coffee with team".
            val filterByQuery = if (query.isEmpty()) true
            else {
                payment.titleString?.lowercase()?.contains(query) == true
                        || payment.actorName?.lowercase()?.contains(query) == true
                        || payment.actor?.surname?.lowercase()?.contains(query) == true
                        || payment.actor?.phoneNumber?.lowercase()?.contains(query) == true
                        || payment.transactionComments?.data?.any { it.type == CommentType.TEXT && it.data?.lowercase()?.contains(query) == true } == true
                        || payment.amountUnit.toString().lowercase().contains(query)
            }

            filterByFilterApplied && filterByQuery
        }.sortedByDescending { it.transactionDate }.distinctBy { it.id }
    }
}
