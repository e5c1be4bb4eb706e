/*
 * Drives the add-money screen: it loads the top-up methods, the user's IBANs and the per-method
 * maximum amounts, then sends the top-up payment. UI actions enter through onUser, which updates
 * the AddMoneyState held in _uiState and sends one-off AddMoneyEvent values through the _events
 * channel. Construction reads the PaymentInfo from the SavedStateHandle, injects dependencies,
 * then runs initData, which builds the method map and calls getTopUpDetails to cache details in
 * sessionVariables and set the maximum amount. The selected method, the chosen iban and the
 * idempotency token held here all feed sendPayment, and isPaying blocks overlapping submissions.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.budget.domain.repositories.BudgetRepository
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod.Companion.getDescription
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod.Companion.getInfoDescription
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod.Companion.isAvailable
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod.Companion.isVisible
import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod.Companion.toPaymentType
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyEvent
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyState
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyTopUpMethod
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.mask
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.base.PaymentInfoType
import com.ralvivel.customer.newpayment.base.PaymentTracker
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.ProfileIban
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The lateinit fields below are filled by DaggerBudgetComponent in init. Any code that reads them
 * before that injection throws UninitializedPropertyAccessException.
 */
class AddMoneyPaymentViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : PaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    @Inject
    lateinit var budgetRepository: BudgetRepository

    @Inject
    lateinit var isRalvivelPlusEnabledUseCase: IsRalvivelPlusEnabledUseCase
    @Inject
    lateinit var isRalvivelPlusPaymentEnabledUseCase: IsRalvivelPlusPaymentEnabledUseCase
    @Inject
    lateinit var firebaseConfigRepository: ConfigRepository
    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var profileRepository: com.ralvivel.shared.profile.api.ProfileRepository

    @Inject
    lateinit var analytics: PaymentTracker

    /**
     * Read through the application component on every access, so no Context is stored in the
     * ViewModel itself.
     */
    private val appContext: Context
        get() = applicationComponent.applicationContext()
    
    private var instantTopUpPaymentInfo: PaymentInfo? = null
    private var standardTopUpPaymentInfo: PaymentInfo? = null

    /**
     * Evaluated once, on first access, and then kept for the ViewModel's lifetime, so later
     * changes to sessionVariables.lastLocation are not seen. With no stored location, a new
     * Location tagged with the network provider is used instead.
     */
    val lastRealLocation: Location by lazy {
        sessionVariables.lastLocation ?: Location(LocationManager.NETWORK_PROVIDER)
    }

    private val _uiState = MutableStateFlow(AddMoneyState())
    val uiState: StateFlow<AddMoneyState> = _uiState.asStateFlow()

    /**
     * The Channel is created with no capacity argument, so each send suspends until a collector
     * receives the event. Because events is built with receiveAsFlow, each event reaches only one
     * collector.
     */
    private val _events = Channel<AddMoneyEvent>()
    val events: Flow<AddMoneyEvent> = _events.receiveAsFlow()

    /**
     * Set by getTopUpDetails from the scheduled top-up IBAN and by the SelectIban action.
     * sendPayment sends its id, which is null when no IBAN matched.
     */
    private var iban: ProfileIban? = null
    private var isRalvivelPlusEnabled: Boolean = false
    private var isRalvivelPlusZeroFeeEnabled: Boolean = false

    /**
     * Guards sendPayment against a second submission while one is in flight. It is reset on every
     * exit path of sendPayment.
     */
    private val isPaying = MutableStateFlow(false)
    /**
     * Idempotency token sent with each payment. It is regenerated in init, at every
     * launchWithCheckPin call and after each payment response, so a new submission never reuses a
     * completed token.
     */
    var currentIdempotentToken = ""
        private set
    var paymentInfoFromIntent: PaymentInfo

    init {
        currentIdempotentToken = UUID.randomUUID().toString()
        // A missing "PAYMENT_INFO" entry fails construction at once, so every later use of
        // paymentInfoFromIntent can assume it is non-null.
        paymentInfoFromIntent = savedStateHandle.get<PaymentInfo>("PAYMENT_INFO") ?: throw IllegalStateException("PaymentInfo is required")
        // Injection must happen before initData and collectMaxAmountReachedEvent, because both
        // read the injected lateinit fields.
        DaggerBudgetComponent.factory()
            .create(applicationComponent)
            .inject(this)

        initData()
        collectMaxAmountReachedEvent()
    }

    /**
     * For each emission of the inherited maxAmountReachedEvent, shows the exceeded-amount message
     * and then asks the screen to vibrate.
     */
    private fun collectMaxAmountReachedEvent() {
        run(viewModelScope) {
            maxAmountReachedEvent.collect {
                _uiState.update { state ->
                    state.copy(showMaxAmountExceededMessage = true)
                }
                _events.send(AddMoneyEvent.VibrateForError)
            }
        }
    }

    /**
     * Single entry point for UI actions. Branches that send events go through the inherited run on
     * viewModelScope because Channel.send suspends.
     */
    fun onUser(action: AddMoneyAction) {
        when(action) {
            // The sheet is closed before navigating, so the IBAN sheet is not left open under the
            // add-IBAN screen.
            AddMoneyAction.AddNewIbanClicked -> {
                run(viewModelScope) {
                    _events.send(AddMoneyEvent.CloseIbanBottomSheet)
                    _events.send(AddMoneyEvent.NavigateToAddIban)
                }
            }

            AddMoneyAction.BackButtonPressed -> {
                run(viewModelScope) {
                    _events.send(AddMoneyEvent.FinishActivity)
                }
            }

            AddMoneyAction.HideSelectIbanBottomSheet -> {
                run(viewModelScope) {
                    _events.send(AddMoneyEvent.CloseIbanBottomSheet)
                }
            }

            // Analytics are tracked only for the instant and standard methods. Any other
            // selection, including none, does nothing.
            AddMoneyAction.InfoButtonPressed -> {
                when(uiState.value.selectedTopUpMethod?.topUpMethod) {
                    TopUpMethod.INSTANT_TOP_UP -> {
                        analytics.trackPaymentInfoTapped(PaymentInfoType.INSTANT_TOP_UP)
                    }
                    TopUpMethod.STANDARD_TOP_UP -> {
                        analytics.trackPaymentInfoTapped(PaymentInfoType.STANDARD_TOP_UP)
                    }
                    else -> {}
                }
            }

            AddMoneyAction.MaxAmountExceededMessageClicked -> {
                run(viewModelScope) {
                    // A null result from isPersonalIbanAlreadyActive is passed as false.
                    _events.send(AddMoneyEvent.NavigateToManualBankTransfer(
                        sessionVariables.isPersonalIbanAlreadyActive() == true
                    ))
                }
            }

            is AddMoneyAction.SelectIban -> {
                // The IBAN is stored in the field as well as in the state, because sendPayment
                // reads the field for ibanId.
                iban = action.iban
                _uiState.update {
                    it.copy(
                        selectedIban = action.iban,
                        ibanText = action.iban.iban.mask(4, 2)
                    )
                }
                run(viewModelScope) {
                    _events.send(AddMoneyEvent.CloseIbanBottomSheet)
                }
            }

            AddMoneyAction.SendPayment -> {
                sendPayment()
            }

            // The amount comes from the options in the launch PaymentInfo, in cents, with its
            // currency.
            AddMoneyAction.SetInitialAmount -> {
                setInitialAmount(
                    Money(
                        paymentInfoFromIntent.options.amountCent,
                        paymentInfoFromIntent.options.currency
                    )
                )
            }

            AddMoneyAction.ShowIbanBottomSheet -> {
                run(viewModelScope, {
                    // Only IBANs whose first mandate is signed can be selected
                    val ibanList = profileRepository.getIbanList().data.filter {
                        it.mandates.data.firstOrNull()?.status?.name == "SIGNED"
                    }
                    // The first active IBAN among the signed ones is preselected. If none is
                    // active, the selection becomes null.
                    val selectedIban = ibanList.find {it.active}
                    _uiState.update {
                        it.copy(
                            ibanList = ibanList,
                            selectedIban = selectedIban
                        )
                    }

                    _events.send(AddMoneyEvent.ShowIbanBottomSheet)
                }) { error ->
                    activityErrorHandler(BaseViewModel.ExceptionData(error))
                }
            }

            AddMoneyAction.TooltipChangeMethodDismissed -> {
                _uiState.update {
                    it.copy(
                        showTooltipChangeTopUpMethod = false
                    )
                }
                // Persisting the flag makes initData set showTooltipChangeTopUpMethod to false on
                // later visits.
                budgetRepository.updateChangeTopUpMethodTooltipShown(true)
            }

            AddMoneyAction.OptionalResetTopUpMethod -> {
                // Only a bank-transfer selection is replaced, with whatever
                // findPreSelectedAddMoneyTopUpMethod picks from the current method map. Other
                // selections are kept.
                if (_uiState.value.selectedTopUpMethod?.topUpMethod == TopUpMethod.BANK_TRANSFER) {
                    _uiState.update {
                        it.copy(
                            selectedTopUpMethod = it.topUpMethods.findPreSelectedAddMoneyTopUpMethod()
                        )
                    }
                }
            }

            is AddMoneyAction.TopUpMethodOptionClicked -> {
                run(viewModelScope) {
                    if (action.topUpMethod.topUpMethod == TopUpMethod.BANK_TRANSFER) {
                        // Bank transfer only navigates away; a null personal-IBAN flag counts as
                        // not active.
                        _events.send(AddMoneyEvent.NavigateToManualBankTransfer(
                            sessionVariables.isPersonalIbanAlreadyActive() == true
                        ))
                    } else {
                        // For instant or standard, the maximum amount and the exceeded flag are
                        // recomputed from the cached top-up details.
                        updateMaxAmountForSelectedMethod(action.topUpMethod.topUpMethod)
                    }
                    // The clicked method becomes the selection even for bank transfer, after the
                    // navigation event is sent. OptionalResetTopUpMethod can later undo that
                    // choice.
                    _uiState.update {
                        it.copy(selectedTopUpMethod = action.topUpMethod)
                    }
                }
            }

            AddMoneyAction.TrackCompleted -> {
                // The data must be tracked before it is cleared, because clearPaymentAnalyticsData
                // empties the same shared PaymentAnalyticsUtils data that was just sent.
                analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
                PaymentAnalyticsUtils.clearPaymentAnalyticsData()
            }
        }
    }

    private fun initData() {
        run(viewModelScope) {
            try {
                // Ralvivel Plus counts only when both checks pass; any exception from them is
                // treated as disabled.
                isRalvivelPlusEnabled = isRalvivelPlusEnabledUseCase() && isRalvivelPlusPaymentEnabledUseCase()
            } catch (e: Exception) {
                isRalvivelPlusEnabled = false
            }
            // Unlike the check above, this read has no try/catch, so an exception here propagates
            // out of the initData block.
            isRalvivelPlusZeroFeeEnabled = firebaseConfigRepository.isRalvivelPlusZeroFeeEnabled()

            buildTopUpPaymentInfo()

            // activeRepository is inherited from PaymentViewModel. The profile gives the account
            // currency, with "EUR" used when there is no account or currency.
            val profile = activeRepository.getProfileMe()
            val config = sessionVariables.config
            val topUp = config.topUp
            val changeTopUpMethodTooltipShown = budgetRepository.getChangeTopUpMethodTooltipShown()
            val currency = profile.account?.currency ?: "EUR"

            // One AddMoneyTopUpMethod is built for every TopUpMethod entry, keyed by the enum
            // value. Visibility, availability and texts are derived from the top-up details cached
            // in sessionVariables at this moment.
            val topUpMethods = TopUpMethod.entries.associateWith { method ->
                AddMoneyTopUpMethod(
                    topUpMethod = method,
                    isVisible = method.isVisible(sessionVariables.topUpDetails),
                    isAvailable = method.isAvailable(sessionVariables.topUpDetails),
                    title = appContext.getString(method.title),
                    description = method.getDescription(
                        appContext, sessionVariables.topUpDetails, topUp, currency,
                        isRalvivelPlusEnabled, isRalvivelPlusZeroFeeEnabled
                    ),
                    infoDescription = method.getInfoDescription(
                        appContext, sessionVariables.topUpDetails, topUp
                    )
                )
            }

            val selectedTopUpMethod = topUpMethods.findPreSelectedAddMoneyTopUpMethod()
            val currentPaymentType = when (selectedTopUpMethod?.topUpMethod) {
                TopUpMethod.STANDARD_TOP_UP -> PaymentType.Credit
                TopUpMethod.INSTANT_TOP_UP -> PaymentType.InstantTopUp
                else -> null
            }

            // The fetch goes through launchWithCheckPin, so a locked account turns into a
            // RequiredPinCheck event instead of a generic error.
            getTopUpDetails()

            _uiState.update {
                it.copy(
                    topUpDetails = sessionVariables.topUpDetails,
                    topUpConfig = topUp,
                    currencyCode = currency,
                    selectedTopUpMethod = selectedTopUpMethod,
                    showTooltipChangeTopUpMethod = !changeTopUpMethodTooltipShown,
                    topUpMethods = topUpMethods,
                    isRalvivelPlusEnabled = isRalvivelPlusEnabled,
                    isRalvivelPlusZeroFeeEnabled = isRalvivelPlusZeroFeeEnabled,
                )
            }
        }
    }

    /**
     * Fetches fresh top-up details and the IBAN list. It stores both in sessionVariables first,
     * because updateMaxAmountForSelectedMethod later reads the cached details. isLoading is
     * cleared only at the end of the success block.
     */
    private fun getTopUpDetails() {
        launchWithCheckPin(
            operation = PaymentAction.CheckTopUpDetails,
            {
                _uiState.update {
                    it.copy(
                        isLoading = true
                    )
                }
                val topUpDetails = activeRepository.getTopUpDetails()
                val ibanList = profileRepository.getIbanList().data
                sessionVariables.let {
                    it.topUpDetails = topUpDetails
                    it.ibanList = ibanList.toMultiIbanResponseList()
                }
                // The working IBAN is the one whose id matches the scheduled top-up IBAN. If there
                // is no match, or the scheduled IBAN is null, iban becomes null.
                iban = ibanList.find { it.id == topUpDetails.iban_to_wallet_scheduled.iban?.id }
                handleTopUpData(topUpDetails, ibanList)
                _uiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        )
    }

    private fun handleTopUpData(topUpDetails: TopUpDetailsResponse, ibanList: List<ProfileIban>) {
        // Instant wins when both methods are available. For example, instant "AVAILABLE" with
        // max_amount_unit 50000 gives 50000 whatever the standard values are. If neither is
        // available, the limit is 0.
        val maxAmountUnit = when {
            topUpDetails.iban_to_wallet_instant?.availability == "AVAILABLE" -> {
                topUpDetails.iban_to_wallet_instant?.max_amount_unit ?: 0L
            }

            topUpDetails.iban_to_wallet_standard?.availability == "AVAILABLE" -> {
                topUpDetails.iban_to_wallet_standard?.max_amount_unit ?: 0L
            }

            else -> 0L
        }
        val currency = sessionVariables.profile.current?.account?.currency ?: "EUR"
        val maxAmountDisplay = Money(maxAmountUnit, currency).toStringWithDecimalsIfAny()
        val currentAmount = paymentUiState.value.amount.amount.toLong()
        // A limit of 0 means no limit is shown as exceeded. For example, a limit of 50000 with a
        // current amount of 60000 sets the flag, while a limit of 0 never does.
        val isMaxAmountExceeded = maxAmountUnit > 0 && currentAmount > maxAmountUnit
        setMaxAmount(Money(maxAmountUnit, currency))
        val activeIban = ibanList.firstOrNull { it.active == true }
        // The IBAN text comes from the first active IBAN in the list, not from the scheduled one
        // chosen above. It is an empty string when no IBAN is active.
        val selectedIban = activeIban?.iban?.mask(4, 2).orEmpty()
        _uiState.update {
            it.copy(
                maxAmountValue = maxAmountUnit,
                maxAmountFormatted = maxAmountDisplay,
                showMaxAmountExceededMessage = isMaxAmountExceeded,
                ibanText = selectedIban
            )
        }
    }

    /**
     * Unlike handleTopUpData, this ignores availability and takes the limit of the method asked
     * for. Bank transfer and other methods get 0. It does nothing when no top-up details are
     * cached yet.
     */
    internal fun updateMaxAmountForSelectedMethod(selectedMethod: TopUpMethod) {
        val topUpDetails = sessionVariables.topUpDetails ?: return
        val maxAmountUnit = when (selectedMethod) {
            TopUpMethod.INSTANT_TOP_UP -> {
                topUpDetails.iban_to_wallet_instant?.max_amount_unit ?: 0L
            }
            TopUpMethod.STANDARD_TOP_UP -> {
                topUpDetails.iban_to_wallet_standard?.max_amount_unit ?: 0L
            }
            else -> 0L
        }

        val currency = sessionVariables.profile.current?.account?.currency ?: "EUR"
        val maxAmountDisplay = Money(maxAmountUnit, currency).toStringWithDecimalsIfAny()
        val currentAmount = paymentUiState.value.amount.amount.toLong()
        val isMaxAmountExceeded = maxAmountUnit > 0 && currentAmount > maxAmountUnit

        // The inherited setMaxAmount receives the same Money that the exceeded check used, so the
        // two stay in step.
        setMaxAmount(Money(maxAmountUnit, currency))

        _uiState.update {
            it.copy(
                maxAmountValue = maxAmountUnit,
                maxAmountFormatted = maxAmountDisplay,
                showMaxAmountExceededMessage = isMaxAmountExceeded
            )
        }
    }

    /**
     * Builds one PaymentInfo per top-up type from the current user as a contact, with an empty
     * ralvivelId replaced by an empty string.
     */
    private fun buildTopUpPaymentInfo() {
        val contact = sessionVariables.profile.currentUserAsContact

        instantTopUpPaymentInfo = PaymentInfo(
            PaymentType.InstantTopUp,
            PaymentOptions(),
            PaymentData(contact.ralvivelId.orEmpty(), "", "", null, contact)
        )

        standardTopUpPaymentInfo = PaymentInfo(
            PaymentType.Credit,
            PaymentOptions(),
            PaymentData(contact.ralvivelId.orEmpty(), "", "", null, 2)
        )
    }

    private fun sendPayment() {
        // A second call while a payment is in flight returns at once, so repeated taps cannot send
        // twice.
        if (isPaying.value) return
        isPaying.update { true }
        run(viewModelScope, {
            _uiState.update { it.copy(isLoading = true) }
            // Converts the amount to cents with rounding. For example, 12.345 becomes 1234.5 and
            // then 1235, while 0.004 becomes 0 and is rejected below.
            val currentAmount = Math.round(paymentUiState.value.amount.amount.toDouble() * 100)
            if (currentAmount <= 0L) {
                // The early return must release isLoading and isPaying itself, because the normal
                // clean-up at the end of the block is skipped.
                _uiState.update { it.copy(isLoading = false) }
                isPaying.update { false }
                _events.send(AddMoneyEvent.PaymentError("Amount must be greater than zero"))
                return@run
            }

            // An empty currency in the launch options falls back to the session's current
            // currency.
            val currency = paymentInfoFromIntent.options.currency.takeIf { it.isNotEmpty() }
                ?: sessionVariables.currentCurrency
            // With no selection, or with any method other than standard or instant, the generic
            // "IBAN_TO_WALLET" operation is sent.
            val operation = uiState.value.selectedTopUpMethod?.topUpMethod?.let {
                when (it) {
                    TopUpMethod.STANDARD_TOP_UP -> "IBAN_TO_WALLET_STANDARD"
                    TopUpMethod.INSTANT_TOP_UP -> "IBAN_TO_WALLET_INSTANT"
                    else -> "IBAN_TO_WALLET"
                }
            } ?: "IBAN_TO_WALLET"

            val paymentResponse = activeRepository.sendPayment(
                userLocation = lastRealLocation,
                realLocation = lastRealLocation,
                paymentType = operation,
                receiverId = null,
                amount = currentAmount,
                currency = currency,
                token = currentIdempotentToken,
                qrCodeType = null,
                comment = paymentInfoFromIntent.options.comment,
                ibanId = iban?.id
            )
            val mappedPayment = PaymentResponseMapper.mapToPaymentResponseEntity(paymentResponse)
            val amountUnit = mappedPayment.amountUnit
            val currencyUnit = mappedPayment.currency ?: ""
            val state = mappedPayment.state

            // The event type comes from the selection at response time, not from the one used to
            // pick the operation.
            val paymentTypeForEvent = uiState.value.selectedTopUpMethod?.topUpMethod?.toPaymentType()
            when (state) {
                PaymentUiModelState.Approved -> {
                    // Only an approved payment forces a profile refresh, before the success event
                    // is sent.
                    activeRepository.getProfileMe(forceRefresh = true)
                    _events.send(
                        AddMoneyEvent.PaymentSuccess(
                            amount = amountUnit,
                            currency = currencyUnit,
                            type = paymentTypeForEvent
                        )
                    )
                }

                PaymentUiModelState.Pending -> {
                    _events.send(
                        AddMoneyEvent.PaymentPending(
                            amount = amountUnit,
                            currency = currencyUnit,
                            type = paymentTypeForEvent
                        )
                    )
                }

                PaymentUiModelState.Canceled -> {
                    _events.send(AddMoneyEvent.PaymentCanceled("Payment was canceled"))
                }

                else -> {
                    _events.send(AddMoneyEvent.PaymentError("Payment failed"))
                }
            }

            _uiState.update { it.copy(isLoading = false) }

            // The token is renewed only after a response is handled. On the error path below it is
            // kept, so a retry sends the same token.
            currentIdempotentToken = UUID.randomUUID().toString()
            isPaying.update { false }
        }) { error ->
            isPaying.update { false }
            _uiState.update { it.copy(isLoading = false) }
            activityErrorHandler(BaseViewModel.ExceptionData(error))
        }
    }

    /**
     * Runs block after renewing the idempotency token. On failure, a locked error becomes a
     * PIN-check event. Any other error is passed to activityErrorHandler together with an
     * ibanToWalletStatus flag, unless exceptionBlock returns true to mark it handled.
     */
    fun launchWithCheckPin(
        operation: PaymentAction,
        block: suspend CoroutineScope.() -> Unit,
        exceptionBlock: ((Throwable) -> Boolean)? = null
    ) {
        currentIdempotentToken = UUID.randomUUID().toString()

        run(viewModelScope, block) { error ->
            if (error is RalvivelLockedException) {
                run(viewModelScope) {
                    _events.send(AddMoneyEvent.RequiredPinCheck(operation))
                }
            } else {
                // If refetching the details fails, the status starts as null. It may then be
                // replaced from the cache or by the locked state.
                val topUpDetails = try {
                    activeRepository.getTopUpDetails()
                } catch (e: Exception) {
                    null
                }
                var ibanToWalletStatus = topUpDetails?.iban_to_wallet_instant?.availability
                // The locked state or the stored top-up details take precedence over the fetched availability
                if (activeRepository.isLocked().not()) {
                    sessionVariables.topUpDetails?.iban_to_wallet_instant?.availability?.let { ibanToWalletStatus = it }
                } else {
                    ibanToWalletStatus = "TEMPORARY_UNAVAILABLE"
                }

                // The error reaches activityErrorHandler when there is no exceptionBlock or when
                // it returns false.
                if (exceptionBlock?.invoke(error) == false || exceptionBlock == null) {
                    error.toExceptionData(block).apply {
                        // The flag is true only when the final status is exactly "AVAILABLE". For
                        // example, a locked account always gives false.
                        extra.putBoolean("ibanToWalletStatus", (ibanToWalletStatus == "AVAILABLE"))
                    }.let(activityErrorHandler::invoke)
                }
            }
        }
    }

    companion object {
        const val BUDGET_TOP_UP_INSTANT = 1
        const val BUDGET_TOP_UP_BANK_TRANSFER = 2
        const val BUDGET_TRANSFER_TO_BANK = 3
    }
}
