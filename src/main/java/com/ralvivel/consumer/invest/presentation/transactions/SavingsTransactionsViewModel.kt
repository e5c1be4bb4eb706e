/*
 * Drives a savings transactions screen: navigation arguments read from SavedStateHandle seed the
 * UI state, and a paged list of transactions is built only after the screen sends Init. Each paged
 * transaction passes through a mapping step that records it in listTransactions, so a later click
 * can find its detail without another request. User actions enter through onUser, which tracks
 * analytics, updates uiState and sends one-off events over a Channel. The receipt action fetches a
 * PDF, writes it into the app's files directory and hands the file to the screen through an event.
 */
package com.ralvivel.consumer.invest.presentation.transactions

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.toSavingTransaction
import com.ralvivel.consumer.invest.presentation.toTransactionDetail
import com.ralvivel.consumer.invest.presentation.toTransactionInfo
import com.ralvivel.consumer.invest.presentation.transactions.model.TransactionListItem
import com.ralvivel.consumer.invest.presentation.transactions.model.TransactionsEvent
import com.ralvivel.consumer.invest.presentation.transactions.model.TransactionsState
import com.ralvivel.consumer.invest.presentation.transactions.model.TransactionsUserAction
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginFlow
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Not all dependencies come through the constructor: the three lateinit fields below are filled by
 * DaggerInvestComponent in init, so any code that runs after construction can use them.
 */
class SavingsTransactionsViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var paymentRepository: PaymentRepository

    /**
     * Must stay declared above the init block, because property initializers and init blocks run
     * in source order and init already updates this flow.
     */
    private val _uiState = MutableStateFlow(TransactionsState())
    val uiState: StateFlow<TransactionsState> = _uiState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until the screen collects the event, and receiveAsFlow
     * hands each event to one collector only, so events are never replayed.
     */
    private val _events = Channel<TransactionsEvent>()
    val events: Flow<TransactionsEvent> = _events.receiveAsFlow()

    /**
     * A missing argument becomes an empty id; in grouped mode getTransactionsPagingData then reads
     * from the payment repository instead.
     */
    private val savingId = savedStateHandle.get<String>(ARG_SAVING_ID).orEmpty()
    private val productType: String? = savedStateHandle[ARG_PRODUCT_TYPE]
    private val name = savedStateHandle.get<String>(ARG_SAVING_NAME).orEmpty()
    private val transactionId = savedStateHandle.get<String>(ARG_TRANSACTION_ID).orEmpty()
    private val totalAmount = savedStateHandle.get<Long>(ARG_TOTAL_AMOUNT) ?: 0L
    private val totalCurrency = savedStateHandle.get<String>(ARG_TOTAL_CURRENCY).orEmpty()
    /**
     * Comparing with true turns a missing flag into false; the same holds for the grouped flag
     * below.
     */
    private val isRegularPlan = savedStateHandle.get<Boolean>(ARG_REGULAR_PLAN) == true
    private val loadGroupedTransactions =
        savedStateHandle.get<Boolean>(ARG_LOAD_GROUPED_TRANSACTIONS) == true
    /**
     * Resolved on first use; the paging mapper reads it for every transaction.
     */
    val appContext: Context by lazy {
        applicationComponent.applicationContext()
    }

    /**
     * Every transaction the paging mapper has seen, at most one per id. It only grows as pages
     * load, and it is the list that TransactionClicked searches.
     */
    private var listTransactions: MutableList<InvestTransaction> = mutableListOf()

    init {
        DaggerInvestComponent.factory()
            .create(applicationComponent)
            .inject(this)
        // Seeds the header fields from the arguments before any transactions are loaded.
        _uiState.update {
            it.copy(
                title = name,
                totalAmount = totalAmount,
                totalCurrency = totalCurrency,
                isRegularPlan = isRegularPlan,
                loadGroupedTransaction = loadGroupedTransactions
            )
        }
    }

    /**
     * Gate for loading. The filter drops false, and a StateFlow skips equal values, so a second
     * Init keeps the running paging flow instead of reloading it.
     */
    private val shouldLoadTransactions = MutableStateFlow(false)
    /**
     * Nothing is requested until the flag turns true and, because of SharingStarted.Lazily, until
     * the first collector arrives; before that, collectors get an empty PagingData. cachedIn keeps
     * loaded pages across new collectors.
     */
    val transactions: Flow<PagingData<TransactionListItem>> = shouldLoadTransactions
        .filter { it }
        .flatMapLatest {
            getTransactionsPagingData()
                .map { pagingData ->
                    pagingData
                        .map { transaction ->
                            listTransactions.removeAll { it.id == transaction.id }
                            listTransactions.add(transaction)
                            // Grouped lists hide the operation icon.
                            TransactionListItem.Item(
                                transaction.toTransactionInfo(
                                    appContext = appContext,
                                    showOnlyTime = false,
                                    showOperationIcon = !loadGroupedTransactions
                                )
                            )
                        }.insertSeparators { before, after ->
                            getListSeparator(before, after)
                        }
                }.cachedIn(viewModelScope)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = PagingData.empty()
        )

    /**
     * Picks the source from two arguments. Grouped with savingId "s1" and transactionId "t1" calls
     * investRepository.getGroupedTransactions("s1", "t1"). Grouped with no saving id pages payment
     * transactions, converts them to saving transactions and leaves out capital gain tax entries.
     * Not grouped pages every transaction of the saving.
     */
    private fun getTransactionsPagingData(): Flow<PagingData<InvestTransaction>> {
        return when {
            loadGroupedTransactions && savingId.isNotEmpty() -> {
                investRepository.getGroupedTransactions(savingId, transactionId)
            }
            loadGroupedTransactions -> {
                paymentRepository.getGroupedTransactions(transactionId)
                    .map { pagingData ->
                        pagingData
                            .map { it.toSavingTransaction() }
                            .filter { !it.isCapitalGainTax }
                    }
            }
            else -> {
                investRepository.getTransactions(savingId)
            }
        }
    }

    // A date header before the first item of each day (not for grouped transactions), otherwise a divider between items
    private fun getListSeparator(
        before: TransactionListItem.Item?,
        after: TransactionListItem.Item?,
    ): TransactionListItem? {
        val beforeDate = before?.transaction?.insertDate
        val afterDate = after?.transaction?.insertDate
        // The list runs newest first, so a new day shows up as the next item's date being earlier.
        // For example, before on 12 Mar and after on 11 Mar gives a header dated 11 Mar without
        // the amount; items on the same day fall through to a divider.
        val hasNewDay = afterDate != null && beforeDate != null &&
            afterDate.toLocalDate() < beforeDate.toLocalDate()
        return when {
            // The first item's header shows the amount. Grouped lists never get date headers.
            !loadGroupedTransactions && afterDate != null && before == null -> {
                TransactionListItem.Header(
                    date = afterDate.toFormattedString("dd MMM").orEmpty(),
                    showAmount = true
                )
            }
            !loadGroupedTransactions && afterDate != null && hasNewDay -> {
                TransactionListItem.Header(
                    date = afterDate.toFormattedString("dd MMM").orEmpty(),
                    showAmount = false
                )
            }
            // Also reached after the last item, where after is null, so the list ends with a
            // divider; in grouped lists every gap gets one. Nothing is inserted above the first
            // item of a grouped list.
            before != null -> TransactionListItem.Divider
            else -> null
        }
    }

    /**
     * Single entry point for screen actions. Work that sends an event or changes state goes
     * through run on viewModelScope, because Channel.send suspends.
     */
    fun onUser(action: TransactionsUserAction) {
        when (action) {
            TransactionsUserAction.Init -> {
                // Starts the transactions flow; repeat calls are absorbed by
                // shouldLoadTransactions.
                shouldLoadTransactions.update { true }
            }
            TransactionsUserAction.GroupedTransactionsClicked -> {
                run(viewModelScope) {
                    analytics.trackInvestMultipleTransactionsFromInterest()
                    _events.send(TransactionsEvent.NavigateToGroupedTransactions(savingId))
                }
            }
            is TransactionsUserAction.TransactionClicked -> {
                // Tracked at once, outside the coroutine, even when the lookup below finds
                // nothing.
                analytics.trackInvestTransactionView(
                    isFromTransactionsList = true,
                    isRegularPlan = isRegularPlan,
                    componentName = productType
                )
                run(viewModelScope) {
                    _uiState.update {
                        // Only transactions already paged in can be found. Otherwise
                        // selectedTransaction becomes null, but ShowDetailTransaction is still sent.
                        val transaction = listTransactions
                            .firstOrNull { it.id == action.transactionId }
                        it.copy(selectedTransaction = transaction?.toTransactionDetail())
                    }
                    _events.send(TransactionsEvent.ShowDetailTransaction)
                }
            }
            is TransactionsUserAction.LearnMoreLinkClicked -> {
                analytics.trackInvestCapitalGainsInterestSaving()
                run(viewModelScope) {
                    _events.send(TransactionsEvent.NavigateToLearnMoreLink)
                }
            }
            is TransactionsUserAction.ViewOrderConfirmationClicked -> {
                analytics.trackInvestDocumentTap(
                    originFlow = OriginFlow.INVESTMENT_TRANSACTION_DETAIL,
                    componentLabel = ComponentLabel.ORDER_CONFIRMATION
                )
                run(viewModelScope) {
                    // The button shows loading before the download starts; downloadReceipt clears
                    // it again.
                    _uiState.update { it.copy(showLoadingButtonReceipt = true) }
                    downloadReceipt(action.transaction)
                }
            }
            TransactionsUserAction.OrderFailedClicked -> {
                run(viewModelScope) {
                    _events.send(TransactionsEvent.NavigateToOrderFailed)
                }
            }
        }
    }

    /**
     * Starts its own run call on viewModelScope with two blocks, and both clear
     * showLoadingButtonReceipt. The first block clears it only after the file is written and
     * before the event is sent.
     */
    private fun downloadReceipt(transaction: InvestTransactionDetail) {
        run(
            viewModelScope,
            {
                val url = investRepository.getTransactionReceiptUrl(
                    transactionId = transaction.transactionPaymentId
                )
                val response = RalvivelBucket.getReceiptPdfFileCoroutine(url)
                // The name is the receipt title resource filled with the transaction type and
                // formatted insert date, plus .pdf. Two receipts with the same type and date text
                // share one file, which FileOutputStream overwrites.
                val file = File(
                    applicationComponent.applicationContext().filesDir,
                    "${
                        applicationComponent.applicationContext().getString(
                            R.string.transaction_receipt_file_title,
                            transaction.type,
                            transaction.insertDate?.toFormattedString()
                        )
                    }.pdf"
                )
                FileOutputStream(file).use { it.write(response.body()?.bytes()) }
                _uiState.update { it.copy(showLoadingButtonReceipt = false) }
                // fileName repeats the same resource text, without the extension.
                _events.send(
                    TransactionsEvent.NavigateToOrderConfirmation(
                        document = file,
                        fileName = applicationComponent.applicationContext().getString(
                            R.string.transaction_receipt_file_title,
                            transaction.type,
                            transaction.insertDate?.toFormattedString()
                        )
                    )
                )
            },
            {
                _uiState.update { it.copy(showLoadingButtonReceipt = false) }
            }
        )
    }

    /**
     * Keys for SavedStateHandle. They must match the keys the navigation arguments are stored
     * under, or the fields above fall back to their defaults.
     */
    private companion object {
        const val ARG_SAVING_ID = "SAVING_ID"
        const val ARG_PRODUCT_TYPE = "PRODUCT_TYPE"
        const val ARG_SAVING_NAME = "SAVING_NAME"
        const val ARG_TRANSACTION_ID = "TRANSACTION_ID"
        const val ARG_TOTAL_AMOUNT = "TOTAL_AMOUNT"
        const val ARG_TOTAL_CURRENCY = "TOTAL_CURRENCY"
        const val ARG_REGULAR_PLAN = "IS_REGULAR_PLAN"
        const val ARG_LOAD_GROUPED_TRANSACTIONS = "LOAD_GROUPED_TRANSACTIONS"
    }
}
