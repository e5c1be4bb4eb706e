/*
 * Runs the transaction search screen through TransactionSearchViewModel. Typing, filter taps,
 * reaching the end of the list and a successful PIN all become TransactionActions sent with
 * onUser. State comes back through onState, and events go to TransactionEventHandler. The
 * adapter's current list is the shared state: showTransactions replaces it, while the loader
 * helpers copy it, add or remove loading rows and submit it again. InitialSetup is sent last in
 * onCreate, after both collectors are attached, so the state and events it produces are received.
 */
package com.ralvivel.consumer.transactions.presentation.search

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.models.RecyclerViewItemSearch
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.transactions.databinding.ActivitySearchTransactionBinding
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.consumer.transactions.presentation.TransactionEventHandler
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics
import com.ralvivel.consumer.transactions.presentation.model.TransactionAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionFilter
import com.ralvivel.consumer.transactions.presentation.model.TransactionState
import com.ralvivel.consumer.views.TransactionFilterButton
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.auth.checkpin.PinType
import javax.inject.Inject

/**
 * Searchable list of the user's transactions, with the expenses / contacts / banks filters. Rows
 * older than 90 days stay behind a PIN row until the PIN is entered. Opened by the transactions
 * router (junction.transactions.search), optionally with "user_activated", which the view model
 * reads.
 */
class TransactionSearchActivity : BaseActivity() {

    /**
     * This is set by inject in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var transactionsAnalytics: TransactionsAnalytics

    /**
     * The lazy has no locking, and it is first touched by setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchTransactionBinding.inflate(layoutInflater)
    }

    private val viewModel: TransactionSearchViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, TransactionSearchViewModel::class.java)
    }

    /**
     * The adapter reads sessionVariables, so it must not be built before injection. It is first
     * built when recyclerView.adapter is set. Its loadMore opens the PIN screen rather than
     * requesting another page.
     */
    private val transactionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TransactionsAdapter(
            onTransactionClicked = { viewModel.onUser(TransactionAction.TransactionClicked(it)) },
            loadMore = { requirePin() },
            loaderType = sessionVariables.config.currentLoader,
        )
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the result API requires. Any result other than RESULT_OK sends nothing.
     */
    private val requirePinResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(TransactionAction.PinSuccessful)
            }
        }

    /**
     * Null means no filter is applied.
     */
    private var selectedFilter: TransactionFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes right after super.onCreate, before the binding, the adapter or
        // transactionsAnalytics is used.
        DaggerTransactionsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContentView(binding.root)

        binding.backButton.setOnClickListenerThrottle { finish() }
        // Each change updates the highlight at once and sends the whole query. Null text becomes
        // an empty string, so clearing the field sends "".
        binding.searchView.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            transactionsAdapter.updateQueryForHighlight(query)
            viewModel.onUser(TransactionAction.QueryChanged(query))
        }
        setupFilter(binding.filterExpenses, TransactionFilter.Expenses)
        setupFilter(binding.filterContacts, TransactionFilter.Contacts)
        setupFilter(binding.filterBanks, TransactionFilter.Banks)
        binding.btnExportTransaction.setOnClickListenerThrottle {
            transactionsAnalytics.trackerExportTransactionExportListClicked()
            startActivity(junction.transactions.export)
        }

        binding.recyclerView.adapter = transactionsAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The dy > 0 check ignores upward scrolls and passes with no vertical movement.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the end of the list is reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    viewModel.onUser(TransactionAction.LoadMore)
                }
            }
        })

        collectFlowWithLifecycle(viewModel.state, ::onState)
        collectFlowImmediate(viewModel.events) { event -> TransactionEventHandler.handle(event, this) }

        viewModel.onUser(TransactionAction.InitialSetup)
    }

    /**
     * A tap on the selected filter clears it; a tap on another one selects it instead.
     */
    private fun setupFilter(button: TransactionFilterButton, filter: TransactionFilter) {
        button.setOnClickListenerThrottle {
            selectedFilter = if (selectedFilter == filter) null else filter
            // All three buttons are re-marked on every tap, so exactly one or none shows as
            // selected.
            listOf(
                binding.filterExpenses to TransactionFilter.Expenses,
                binding.filterContacts to TransactionFilter.Contacts,
                binding.filterBanks to TransactionFilter.Banks,
            ).forEach { (filterButton, buttonFilter) ->
                if (buttonFilter == selectedFilter) filterButton.select() else filterButton.deselect()
            }
            // A cleared filter is sent as null.
            viewModel.onUser(TransactionAction.FilterSelected(selectedFilter))
        }
    }

    private fun onState(state: TransactionState) {
        // Any other state type leaves the list as it is.
        when (state) {
            is TransactionState.SetTransactions -> showTransactions(state.data, state.requirePin)
            TransactionState.Loading -> showListLoader()
            TransactionState.Idle -> hideListLoader()
            else -> Unit
        }
    }

    /**
     * Transactions come first, then at most one trailing row. The PIN row wins when requirePin is
     * true, even with no transactions. For example, 0 transactions with requirePin false gives
     * just [ProfileNoTransactions].
     */
    private fun showTransactions(transactions: List<Transaction>, requirePin: Boolean) {
        val items = arrayListOf<RecyclerViewItemSearch>()
        transactions.forEach { items.add(ProfileTransactionItem(it)) }
        when {
            requirePin -> items.add(ProfileTransactionsProtected())
            transactions.isEmpty() -> items.add(ProfileNoTransactions())
        }
        // The new list is built without a loading row, so submitting it also drops any row that
        // showListLoader added.
        transactionsAdapter.submitList(items)
    }

    private fun showListLoader() {
        // currentList is read-only, so it is copied before it is changed.
        val items = transactionsAdapter.currentList.toMutableList()
        // At most one loader row is added, at the end. A repeated Loading state submits nothing.
        if (items.none { it is ProfileTransactionsLoading }) {
            items.add(ProfileTransactionsLoading())
            transactionsAdapter.submitList(items)
        }
    }

    private fun hideListLoader() {
        val items = transactionsAdapter.currentList.toMutableList()
        // removeAll returns false when no loader row is present, and then nothing is submitted.
        if (items.removeAll { it is ProfileTransactionsLoading }) {
            transactionsAdapter.submitList(items)
        }
    }

    /**
     * Reached from the adapter's loadMore. The PIN screen's result is handled by requirePinResult.
     */
    private fun requirePin() {
        requirePinResult.launch(
            junction.auth.checkPin
                .putExtra("UNLOCK_WITH_FINGERPRINT", true)
                .putExtra("SHOW_FORGOT_PIN", true)
                .putExtra("ARG_PIN_TYPE", PinType.TransactionPinLocked)
        )
    }
}
