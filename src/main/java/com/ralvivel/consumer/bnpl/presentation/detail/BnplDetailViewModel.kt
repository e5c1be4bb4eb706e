/*
 * Drives the detail screen of one BNPL settlement. On creation it injects its dependencies, loads
 * the settlement named by the navigation route, and loads the user's valid IBANs together with the
 * wallet's active one. Screen state lives in one MutableStateFlow of BnplDetailState, which
 * handlers change through copy. One-off navigation, dialog and receipt results go out through a
 * channel instead. onUser sends each BnplDetailAction to analytics, state updates, repository
 * calls or events, and network work runs through BaseViewModel's run helper on viewModelScope,
 * whose error callbacks clear the matching loading flag.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.bnpl.api.models.WalletPriority
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.bnpl.di.DaggerBnplComponent
import com.ralvivel.consumer.bnpl.presentation.toInstallmentData
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailAction
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailEvent
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailState
import com.ralvivel.consumer.bnpl.presentation.navigation.BnplDestination
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.Receipt
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.format
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.ProfileIban
import de.greenrobot.common.io.FileUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BnplDetailViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by the Dagger inject call in init, so none of these may be touched before that call;
     * a lateinit read before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var sessionVariables: SessionVariables
    @Inject lateinit var bnplRepository: BnplRepository
    @Inject lateinit var bnplAnalytics: BnplAnalytics
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var paymentRepository: PaymentRepository
    @Inject lateinit var activeRepository: ActiveRepository

    private val _uiState = MutableStateFlow(BnplDetailState())

    /**
     * StateFlow representing the current UI state.
     *
     * This is a read-only [StateFlow] that emits updates to the UI representation.
     * The source of truth for the state is the private [_uiState] flow.
     *
     * Consumers should collect this flow to react to state changes and update their UI accordingly.
     */
    var uiState: StateFlow<BnplDetailState> = _uiState.asStateFlow()

    /**
     * Created with Channel(), so it has rendezvous capacity and each send suspends until a
     * collector takes the event. receiveAsFlow hands each event to a single collector rather than
     * replaying it.
     */
    private val _events = Channel<BnplDetailEvent>()
    var events: Flow<BnplDetailEvent> = _events.receiveAsFlow()

    /**
     * Read once at construction from the saved navigation arguments, so the handle must hold a
     * BnplDestination.Detail route or construction fails.
     */
    private val settlementId: String = savedStateHandle.toRoute<BnplDestination.Detail>().id
    /**
     * Lazy so the application context is only fetched on first use, by which time the component
     * passed in is available.
     */
    private val context by lazy { applicationComponent.applicationContext() }
    private var totalInstallmentNumber: Int? = null

    /**
     * Injection must run before the two loads below, because both read injected repositories
     * straight away. Each load is started separately and writes its own fields of the state.
     */
    init {
        DaggerBnplComponent.factory().create(applicationComponent).inject(this)
        getInstallmentDetails(settlementId)
        getDataForIbanBottomSheet()
    }

    /**
     * Handles user interactions and updates the view model state or emits events accordingly.
     *
     * This function is the central point for processing all user actions. It takes a
     * `BnplDetailAction` as input and performs the corresponding logic, which may include:
     * -   Navigating to other screens (e.g., for IBAN management or contacting support).
     * -   Updating the ViewModel's `_uiState` to reflect changes in the UI (e.g., showing dialogs, updating loading states).
     * -   Triggering one-time events via the `_events` channel for navigation, dialogs and completed receipt downloads.
     * -   Interacting with analytics or other services.
     *
     * Each `when` branch corresponds to a specific `BnplDetailAction`, detailing the
     * steps to be taken for that action.
     *
     * @param action The specific user interaction or UI event that needs to be handled.
     */
    fun onUser(action: BnplDetailAction) {
        when (action) {
            is BnplDetailAction.OnTopUpClicked -> {

                // Builds an instant top-up payment whose PaymentData uses the signed-in user's own
                // contact, its id as text and its image, plus the two localized top-up strings.
                bnplAnalytics.trackBnplTopUp(action.origin)
                val contact = sessionVariables.profile.currentUserAsContact
                val paymentType = PaymentType.InstantTopUp

                val paymentInfo = PaymentInfo(
                    paymentType,
                    PaymentOptions(),
                    PaymentData(
                        contact.ralvivelId.toString(),
                        context.getString(R.string.generic_instant_topup),
                        context.getString(R.string.instant_top_up_text),
                        contact.image, contact
                    )
                )
                // send is a suspend call, so it needs a coroutine even though nothing else here
                // suspends.
                viewModelScope.launch {
                    _events.send(BnplDetailEvent.NavigateToInstantTopUp(paymentInfo))
                }
            }

            is BnplDetailAction.IbanSelected -> {
                // getDataForIbanBottomSheet starts its own coroutine, so the ibanActive written on
                // the next step can later be replaced by the one it derives from the wallet. On
                // success it also clears isLoadingIban; the onError here clears it on failure.
                run(viewModelScope, action = {
                    _uiState.update { it.copy(isLoadingIban = true) }
                    val iban = action.iban
                    activeRepository.changeIban(iban.id)
                    getDataForIbanBottomSheet()
                    _uiState.update { it.copy(ibanActive = action.iban) }
                }, onError = {
                    _uiState.update { it.copy(isLoadingIban = false) }
                    activityErrorHandler(ExceptionData(it))
                })
            }

            is BnplDetailAction.ShowIbanBottomSheet -> {
                _uiState.update { it.copy(showSelectIbanBottomSheet = action.show) }
            }

            BnplDetailAction.OnReceiptDownload -> {
                bnplAnalytics.trackReceiptButtonClicked()

                // transactionId comes from the state that getInstallmentDetails filled; before
                // that load finishes it is empty, and orEmpty passes an empty string to
                // getTransaction. loadingReceipt is cleared inside downloadReceipt, not here.
                run(viewModelScope, action = {
                    _uiState.update { it.copy(loadingReceipt = true) }
                    val transactionId = _uiState.value.transactionId
                    val transaction = paymentRepository.getTransaction(transactionId.orEmpty())
                    downloadReceipt(transaction)
                }, onError = {
                    _uiState.update { it.copy(loadingReceipt = false) }
                    activityErrorHandler(ExceptionData(it))
                })
            }

            BnplDetailAction.BackClicked -> {
                run(viewModelScope) {
                    _events.send(BnplDetailEvent.NavigateBack)
                }
            }

            BnplDetailAction.AddNewIbanClicked -> {
                // The sheet is closed in state before the navigation event is sent, so it is not
                // shown again on return.
                _uiState.update {
                    it.copy(showSelectIbanBottomSheet = false)
                }
                run(viewModelScope) {
                    _events.send(BnplDetailEvent.NavigateToAddIban)
                }
            }

            BnplDetailAction.DownloadIban -> {
                getDataForIbanBottomSheet()
            }

            is BnplDetailAction.ConfirmBottomSheetIbanClicked -> {
                bnplAnalytics.trackChangeIbanConfirm(_uiState.value.ibanChooserSource)
                // Stores the pending choice in tmpIban and only shows the dialog; the IBAN itself
                // is changed only in the ConfirmChangeIban branch.
                _uiState.update { it.copy(tmpIban = action.iban) }
                run(viewModelScope) {
                    _events.send(BnplDetailEvent.ShowDialog)
                }
            }

            is BnplDetailAction.ConfirmChangeIban -> {
                // The dialog and sheet are dismissed before the network call. isLoadingIban stays
                // true until getDataForIbanBottomSheet finishes or onError clears it.
                run(viewModelScope, action = {
                    _uiState.update { it.copy(isLoadingIban = true) }
                    _events.send(BnplDetailEvent.HideDialog)
                    _uiState.update { it.copy(showSelectIbanBottomSheet = false) }
                    val iban = action.iban
                    activeRepository.changeIban(iban.id)
                    getDataForIbanBottomSheet()
                }, onError = {
                    _uiState.update { it.copy(isLoadingIban = false) }
                    activityErrorHandler(ExceptionData(it))
                })
            }

            BnplDetailAction.DismissDialog -> {
                run(viewModelScope) {
                    _events.send(BnplDetailEvent.HideDialog)
                }
            }

            BnplDetailAction.ContactUsClicked -> {
                run(viewModelScope) {
                    _events.send(BnplDetailEvent.NavigateToContactUs)
                }
            }

            BnplDetailAction.IncreaseBudgetClicked -> {
                run(viewModelScope) {
                    _events.send(BnplDetailEvent.NavigateToIncreaseBudget)
                }
            }

            BnplDetailAction.LearnMoreClicked -> {
                run(viewModelScope) {
                    _events.send(BnplDetailEvent.NavigateToLearnMore)
                }
            }

            is BnplDetailAction.OnDetailView -> {
                bnplAnalytics.trackDetailPageView(action.origin)
            }

            is BnplDetailAction.SelectIbanChooserSource -> {
                _uiState.update { it.copy(ibanChooserSource = action.source) }
            }
        }
    }

    /**
     * Runs in its own coroutine with an exceptionBlock, so a failure while fetching or writing the
     * PDF still clears loadingReceipt. If the id is null or empty, only the flag is cleared and no
     * event is sent.
     */
    private fun downloadReceipt(transaction: Transaction) {
        run(viewModelScope, {
            // Spaces become underscores first, then any character that is not an ASCII letter or
            // digit is also replaced. For example, "A. B" becomes "A._B" and then "A__B".
            val contactName =
                transaction.actorName?.replace(" ", "_") ?: ""
            val filename = "[^A-Za-z\\d]".toRegex().replace(contactName, "_")
            val id = transaction.id
            if (id != null && id.isNotEmpty()) {
                // Resolves a download URL for the receipt, then fetches the PDF bytes from that
                // URL through RalvivelBucket.
                val download = activeRepository.getPaymentReceiptUrl(id).url
                val response = RalvivelBucket.getReceiptPdfFileCoroutine(download)
                // The title combines the cleaned actor name with the transaction date in
                // dd_MM_yyyy_HH_mm form; a null date passes null into the format arguments.
                val receiptFileName: String =
                    applicationComponent.applicationContext().getString(
                        R.string.transaction_receipt_file_title,
                        filename,
                        transaction.transactionDate?.let {
                            it.format("dd_MM_yyyy_HH_mm")
                        })
                // Saved under the app's internal filesDir, so a file with the same name is
                // overwritten on the next download.
                val cacheReceipt = File(
                    applicationComponent.applicationContext().filesDir,
                    "$receiptFileName.pdf"
                )
                FileUtils.writeBytes(cacheReceipt, response.body()?.bytes())
                _uiState.update { it.copy(loadingReceipt = false) }
                // The receipt carries a file URI string and the display name, without the .pdf
                // suffix, for the screen to open or share.
                val receipt =
                    Receipt(Uri.fromFile(cacheReceipt).toString(), receiptFileName)
                _events.send(BnplDetailEvent.DownloadReceiptComplete(receipt))
            } else {
                _uiState.update { it.copy(loadingReceipt = false) }
            }
        }, exceptionBlock = { _, _ ->
            _uiState.update { it.copy(loadingReceipt = false) }
            false
        })
    }

    /**
     * Only IBANs with VALID status are offered. The active one is the listed IBAN whose id equals
     * the ibanId of the first wallet priority entry with source IBAN; it becomes null when there
     * is no such entry or no match. Both lists are replaced each time this runs.
     */
    private fun getDataForIbanBottomSheet() {
        run(viewModelScope, {
            val ibans = profileRepository.getIbanList().data.filter {
                it.status == ProfileIban.Status.VALID
            }
            val wallet = bnplRepository.getBnplWallet()
            _uiState.update {
                it.copy(
                    isLoadingIban = false,
                    ibanList = ibans,
                    ibanActive = ibans.find {
                        it.id == wallet.walletPriority
                            .find { it.source == WalletPriority.SourceType.IBAN }?.ibanId
                    }
                )
            }
        }, onError = {
            _uiState.update { it.copy(isLoadingIban = false) }
        })
    }

    private fun getInstallmentDetails(settlementId: String) {
        run(viewModelScope, {
            _uiState.update { it.copy(isLoading = true) }
            // Called once from init with the route's settlement id. isLoading is raised before the
            // request and lowered either in the update below or in onError.
            val settlement = bnplRepository.getSettlement(settlementId)
            totalInstallmentNumber = settlement.installment?.total

            // Worked numbers: total 7500, paid 2500 and originalAmount 10000 give dueAmount 5000,
            // isRefund true and totalRefund 2500. If amount is null, the amount fields are null,
            // currency falls back to EUR and isRefund is false because both sides are null.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    dueAmount = settlement.amount?.let { amount -> (amount.total - amount.paid) },
                    totalAmount = settlement.amount?.total,
                    originalAmount = settlement.amount?.originalAmount,
                    currency = settlement.amount?.currency ?: "EUR",
                    shopTitle = settlement.shop?.name.orEmpty(),
                    shopImageUrl = settlement.shop?.image?.url,
                    isRefund = settlement.amount?.total != settlement.amount?.originalAmount,
                    installments = settlement.installmentList?.groupBy {
                        // Installments are grouped by number and sorted in ascending order, so
                        // rows sharing a number stay together. Each group is then expanded into
                        // display items with toInstallmentData.
                        it.installmentNumber
                    }?.toSortedMap()?.flatMap { it.value.toInstallmentData(context) },
                    termsConditionsUrl = settlement.terms?.termsUrl,
                    totalRefund = getMoneyRefunded(
                        originalAmount = settlement.amount?.originalAmount,
                        totalAmount = settlement.amount?.total
                    ),
                    transactionId = settlement.transactionId.orEmpty()
                )
            }
        }, onError = {
            _uiState.update { it.copy(isLoading = false) }
            activityErrorHandler(ExceptionData(it))
        })
    }

    /**
     * Returns originalAmount minus totalAmount, for example 10000 minus 7500 giving 2500, or null
     * when either value is missing.
     */
    private fun getMoneyRefunded(originalAmount: Long?, totalAmount: Long?): Long? =
        if (totalAmount != null && originalAmount != null) {
            originalAmount - totalAmount
        } else {
            null
        }
}
