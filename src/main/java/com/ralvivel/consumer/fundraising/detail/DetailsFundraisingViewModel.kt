/*
 * Backs the fundraising detail screen by holding one fund and its paged transaction list. The fund
 * comes either ready-made from saved state or is fetched by id, and transactions are fetched page
 * by page with a cursor. Screen state is published through two StateFlows, one for the fund header
 * and one for the transactions, while one-shot navigation, share and bottom-sheet requests go
 * through a channel. UI actions all enter through onUser. The mutable uiFund and hasMore fields
 * are shared by every loader, so each successful fetch overwrites what later actions such as
 * archive, share or payment use.
 */
package com.ralvivel.consumer.fundraising.detail

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.base.BaseViewModel.ExceptionData
import com.ralvivel.consumer.composables.button.ShareMenuOption
import com.ralvivel.consumer.fundraising.FundAnalytics
import com.ralvivel.consumer.fundraising.contribute.ContributeBottomSheetType
import com.ralvivel.consumer.fundraising.detail.model.DetailGroupCollectionState
import com.ralvivel.consumer.fundraising.detail.model.DetailsFundraisingAction
import com.ralvivel.consumer.fundraising.detail.model.DetailsGroupCollectionEvent
import com.ralvivel.consumer.fundraising.detail.model.GroupCollectionTransactionState
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.usecase.ArchiveFundUseCase
import com.ralvivel.consumer.fundraising.usecase.GetGroupCollectionUseCase
import com.ralvivel.consumer.fundraising.usecase.GetTransactionInGroupCollectionUseCase
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class DetailsFundraisingViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * This and the other lateinit use cases below are only usable after the injection in init;
     * touching them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getTransactionInGroupCollectionUseCase: GetTransactionInGroupCollectionUseCase

    @Inject
    lateinit var getGroupCollectionUseCase: GetGroupCollectionUseCase

    @Inject
    lateinit var archiveFundUseCase: ArchiveFundUseCase

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: FundAnalytics

    private val _transactionState =
        MutableStateFlow<GroupCollectionTransactionState>(GroupCollectionTransactionState())

    val transactionState: StateFlow<GroupCollectionTransactionState> =
        _transactionState.asStateFlow()

    private val _groupState = MutableStateFlow<DetailGroupCollectionState>(DetailGroupCollectionState())
    val groupState: StateFlow<DetailGroupCollectionState> = _groupState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so each send suspends until the screen collects
     * it; that is why every send runs inside a coroutine. Through receiveAsFlow, each event
     * reaches only one collector.
     */
    private val _events = Channel<DetailsGroupCollectionEvent>()
    val events = _events.receiveAsFlow()

    // Whether the last transactions page reported further pages to load
    private var hasMore = false
    /**
     * The fund that the actions operate on; it starts empty and is replaced by the intent copy or
     * by each fetch of the fund.
     */
    private var uiFund = UiFund()

    /**
     * Present when the screen was opened with a full fund object; it lets initData skip the
     * network fetch of the fund.
     */
    private val uiFundFromIntent: UiFund? = savedStateHandle.get<UiFund>("extra_edit_fund")

    /**
     * Present when the screen was opened by id only; refreshUi prefers this id over uiFund.id.
     */
    private val fundId: String? = savedStateHandle.get<String>("FUND_ID")

    init {
        // Injection has to come before initData, because initData immediately calls the injected
        // use cases.
        DaggerFundComponent.factory().create(applicationComponent).inject(this)
        initData()
    }

    /**
     * Single entry point for UI actions: each branch either starts a loader or records analytics
     * and then emits one event.
     */
    fun onUser(action: DetailsFundraisingAction) {
        when (action) {
            is DetailsFundraisingAction.Refresh -> refreshUi(action.refreshProfile)
            is DetailsFundraisingAction.ShareMenuOptionPressed -> handleShareOptionPressed(action.option)
            is DetailsFundraisingAction.PdfFileGenerated ->
                run(
                    viewModelScope,
                    {
                        // Clears the print spinner that the PRINT share option switched on before
                        // asking the UI for the PDF.
                        _groupState.update { it.copy(isPrintButtonLoading = false) }
                        _events.send(
                            DetailsGroupCollectionEvent.OpenPdfReaderScreen(
                                file = action.file,
                            ),
                        )
                    },
                )
            is DetailsFundraisingAction.BackPressed ->
                viewModelScope.launch {
                    _events.send(DetailsGroupCollectionEvent.NavigateBack)
                }
            is DetailsFundraisingAction.ArchivePressed -> archiveFund(uiFund.id)
            is DetailsFundraisingAction.LoadMore -> loadMoreTransactions()
            is DetailsFundraisingAction.HeaderEditButtonPressed ->
                viewModelScope.launch {
                    // Owners go to fund editing; any other role is sent to privacy settings, with
                    // its own analytics call.
                    if (uiFund.role == GroupCollectionRole.OWNER) {
                        analytics.trackEditTapped()
                        _events.send(
                            DetailsGroupCollectionEvent.NavigateToFundCreation(uiFund),
                        )
                    } else {
                        analytics.trackPrivacySettingsTapped("detail_page")
                        _events.send(
                            DetailsGroupCollectionEvent.NavigateToPrivacySettings(uiFund),
                        )
                    }
                }
            is DetailsFundraisingAction.HeaderShareButtonPressed ->
                viewModelScope.launch {
                    analytics.trackShareButtonTapped("detail_page")
                    _events.send(DetailsGroupCollectionEvent.ShowBottomSheet(ContributeBottomSheetType.SHARE))
                }
            is DetailsFundraisingAction.HeaderEyeButtonPressed ->
                viewModelScope.launch {
                    _events.send(DetailsGroupCollectionEvent.ShowBottomSheet(ContributeBottomSheetType.PRIVACY))
                }
            is DetailsFundraisingAction.TransactionEyeButtonPressed ->
                viewModelScope.launch {
                    analytics.trackEyeIconTapped()
                    _events.send(DetailsGroupCollectionEvent.ShowBottomSheet(ContributeBottomSheetType.PRIVACY))
                }
            is DetailsFundraisingAction.AddMoneyButtonPressed ->
                viewModelScope.launch {
                    analytics.trackAddMoney()
                    // The second argument is true only for the CONTRIBUTOR role, so owners and
                    // other roles get the default payment flow.
                    _events.send(
                        DetailsGroupCollectionEvent.NavigateToPaymentScreen(getPaymentInfo(uiFund, "DEPOSIT"), uiFund.role == GroupCollectionRole.CONTRIBUTOR),
                    )
                }
            is DetailsFundraisingAction.WithdrawMoneyButtonPressed ->
                viewModelScope.launch {
                    analytics.trackWithdrawMoney()
                    _events.send(
                        DetailsGroupCollectionEvent.NavigateToPaymentScreen(getPaymentInfo(uiFund, "WITHDRAW")),
                    )
                }
        }
    }

    /**
     * The intent fund wins: if both extras exist, the fund is not fetched, although transactions
     * are still loaded by fundId.
     */
    private fun initData() {
        uiFundFromIntent?.let {
            uiFund = it
            _groupState.update { state ->
                state.copy(
                    uiFund = uiFundFromIntent,
                    isLoading = false,
                )
            }
        } ?: fundId?.let { id ->
            getGroupFromId(id)
        }

        // Transactions are loaded only when a fund id was passed; with an intent fund alone, the
        // list stays empty until a refresh or load-more.
        fundId?.let { getTransactions(it) }
    }

    /**
     * Reloads both the transactions and the fund, optionally forcing a profile reload first.
     */
    private fun refreshUi(refreshProfile: Boolean) {
        run(
            viewModelScope,
            {
                if (refreshProfile) {
                    // Forces a fresh profile fetch before the fund data is reloaded, if the caller
                    // asked for it.
                    activeRepository.getProfileMe(forceRefresh = true)
                }
                _transactionState.update { it.copy(isRefreshing = true) }
                _groupState.update { it.copy(isLoading = true) }
                // The first transactions page is fetched before the fund, so if this call fails
                // the fund is not requested and the error branch resets both loading flags.
                val transactions = getTransactionInGroupCollectionUseCase(fundId ?: uiFund.id)
                val fund = getGroupCollectionUseCase(fundId ?: uiFund.id)
                // Stored before the state update so later actions act on the refreshed fund.
                uiFund = fund
                hasMore = transactions.hasMore
                // Replaces the list with the first page rather than appending, which resets
                // pagination to the start.
                _transactionState.update { state -> state.copy(isRefreshing = false, transactions = transactions.items) }
                _groupState.update { it.copy(isLoading = false, uiFund = fund) }
            },
            { ex ->
                Timber.e(ex)
                // Clears isLoading as well as isRefreshing, so a failed refresh never leaves any
                // transaction spinner running.
                _transactionState.update { it.copy(isLoading = false, isRefreshing = false) }
                _groupState.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(ex))
            },
        )
    }

    /**
     * Builds a group-collection payment request for the fund; the operation name such as DEPOSIT
     * or WITHDRAW travels in dataObject.
     */
    private fun getPaymentInfo(uiFund: UiFund, operationType: String): PaymentInfo {
        return PaymentInfo(
            type = PaymentType.GroupCollection,
            options = PaymentOptions(),
            data = PaymentData(
                id = uiFund.id,
                title = uiFund.title,
                description = uiFund.description,
                image = uiFund.imageUrl,
                dataObject = operationType,
            ),
        )
    }

    private fun loadMoreTransactions() {
        run(
            viewModelScope,
            {
                // Skips the request when the previous page reported nothing further; hasMore
                // starts false, so nothing loads before a first page arrives.
                if (!hasMore) return@run

                _transactionState.update { it.copy(isPaginating = true) }

                val id = uiFund.id
                // The id of the last shown transaction acts as the cursor; with an empty list it
                // is null, which requests from the start.
                val lastTransactionId = transactionState.value.transactions.lastOrNull()?.id
                // Uses uiFund.id, unlike refreshUi, which prefers fundId.
                getTransactionInGroupCollectionUseCase(id, lastTransactionId).let { transactions ->
                    hasMore = transactions.hasMore
                    // The next page is appended and duplicates are dropped by id, keeping the
                    // first copy: the list [a, b] plus the page [b, c] gives [a, b, c].
                    _transactionState.update { state ->
                        state.copy(
                            isPaginating = false,
                            transactions = (state.transactions + transactions.items).distinctBy { it.id },
                        )
                    }
                }
            },
            { ex ->
                _transactionState.update { it.copy(isPaginating = false) }
                activityErrorHandler(ExceptionData(ex))
            },
        )
    }

    private fun getTransactions(id: String) {
        run(
            viewModelScope,
            {
                // Initial load path; hasMore from this page decides whether LoadMore will fetch
                // anything.
                _transactionState.update { it.copy(isLoading = true) }
                getTransactionInGroupCollectionUseCase(id).let { transactions ->
                    hasMore = transactions.hasMore
                    _transactionState.update { state -> state.copy(isLoading = false, transactions = transactions.items) }
                }
            },
            { ex ->
                _transactionState.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(ex))
            },
        )
    }

    /**
     * Archives the given fund and then closes the screen.
     */
    private fun archiveFund(fundId: String) {
        run(
            viewModelScope,
            {
                // isLoading is not cleared on success because the screen is closed right after.
                _groupState.update { it.copy(isLoading = true) }
                archiveFundUseCase(fundId, true)
                // RESULT_OK tells the opener that the fund was archived.
                _events.send(DetailsGroupCollectionEvent.CloseScreen(Activity.RESULT_OK))
            },
            {
                // On failure the spinner is cleared and the error is passed to the activity
                // handler.
                _groupState.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(it))
            },
        )
    }

    /**
     * Fetches the fund by id and stores it in both uiFund and the group state.
     */
    private fun getGroupFromId(fundId: String) {
        run(
            viewModelScope,
            {
                _groupState.update { it.copy(isLoading = true) }
                val fund = getGroupCollectionUseCase(fundId)
                uiFund = fund
                // uiFund was set just before, so actions taken after this update see the same fund
                // as the screen.
                _groupState.update { it.copy(isLoading = false, uiFund = fund) }
            },
            { ex ->
                _groupState.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(ex))
            },
        )
    }

    /**
     * Maps each share option to an event; the messaging options all send the fund's savingAppLink.
     */
    private fun handleShareOptionPressed(option: ShareMenuOption) {
        run(
            viewModelScope,
            {
                when (option) {
                    // Print is a round trip: the UI builds the PDF for uiFund and reports it back
                    // with PdfFileGenerated, which clears the spinner set here.
                    ShareMenuOption.PRINT -> {
                        _groupState.update { it.copy(isPrintButtonLoading = true) }
                        _events.send(
                            DetailsGroupCollectionEvent.GeneratePdfFile(uiFund),
                        )
                    }
                    ShareMenuOption.WHATSAPP -> _events.send(
                        DetailsGroupCollectionEvent.ShareWithWhatsApp(uiFund.savingAppLink),
                    )
                    ShareMenuOption.TELEGRAM -> _events.send(
                        DetailsGroupCollectionEvent.ShareWithTelegram(uiFund.savingAppLink),
                    )
                    ShareMenuOption.OTHER -> _events.send(
                        DetailsGroupCollectionEvent.ShareWithOther(uiFund.savingAppLink),
                    )
                }
            },
        )
    }
}
