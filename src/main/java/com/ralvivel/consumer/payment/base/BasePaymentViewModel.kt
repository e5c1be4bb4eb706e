/*
 * Shared view-model layer for the payment screens. It stores the PaymentInfo handed to
 * onViewCreated, exposes its parts through getters and turns user actions into screen state.
 * Actions arrive on uiAction, which is only collected once onViewCreated starts the collector, and
 * handleUserActions dispatches them. Results go back to the screen as PaymentState values on
 * uiData. Network-bound actions run through launchWithCheckPin, which renews the idempotency token
 * and sends a failure to a PIN prompt, an action-specific handler or the activity error handler.
 * Type-specific work is left to open no-op hooks that subclasses override, while session,
 * preference and contact-database state is read and written directly.
 */
package com.ralvivel.consumer.payment.base

import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.giphy.sdk.core.models.Media
import com.ralvivel.commons.getBalance
import com.ralvivel.commons.refreshLoyaltyData
import com.ralvivel.commons.refreshProfileMe
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.models.CampaignMinimalAmountPayload
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.dto.discount.DiscountPreviewResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.mobiletopup.FrequencyRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.RecurringScheduleRule
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.getCampaignsList
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.customer.newpayment.base.PaymentTracker
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import java.net.UnknownHostException
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Call onViewCreated before any action or setter touches paymentInfo. That lateinit property is
 * assigned there, and the action collector is started there.
 */
open class BasePaymentViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : PaymentViewModel(
    applicationComponent,
    activityErrorHandler,
    savedStateHandle
) {

    /**
     * Assigned only in onViewCreated. Every getter below and most action branches read it, so
     * access before that call throws UninitializedPropertyAccessException.
     */
    lateinit var paymentInfo: PaymentInfo

    /**
     * Lazy, so it is read from the session profile on first access and kept for the view model's
     * life. It falls back to EUR when the profile or account is missing; isInThreshold and
     * setDiscountAmount use it.
     */
    private val currency by lazy { sessionVariables.profile.current?.account?.currency ?: "EUR" }
    /**
     * Flipped by ToggleBankInfoButton after each emit, so the first toggle shows the bank info and
     * the next one hides it.
     */
    private var isBankInfoVisible = false
    var isRequest = false
    /**
     * Set by UpdateDenomination and copied into the recurring schedule rule built there.
     */
    var selectedAmount = 0L
    /**
     * Also lazy, so isUndoAvailable and getFeeForBottomSheet see the profile as it was on first
     * access, not after later refreshes.
     */
    private val currentProfile: ProfileMeResponse? by lazy { sessionVariables.profile.current }
    /**
     * Starts from the payment options in onViewCreated and may be replaced by the store item's
     * flag. It gates the NotEnoughBalance path on payment errors and the fee returned by
     * getFeeForBottomSheet.
     */
    private var hasAvailabilityOverride = false
    var wallet: PrimaryWalletType? = null
    var hasMealVoucher = false
    var hasWelfareBenefit = false
    /**
     * Cache for getMinAmountData; filled on the first call and never cleared.
     */
    private var storeItemDiscountObject: Store? = null

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var analytics: PaymentTracker

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var firebaseConfigRepository: ConfigRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    /**
     * Collected in onViewCreated; a StoreDownloaded value puts its store into
     * paymentInfo.data.dataObject.
     */
    val typeSpecificData = MutableSharedFlow<PaymentTypeSpecificData>()
    val paymentType: PaymentType get() = paymentInfo.type
    val paymentOptions: PaymentOptions get() = paymentInfo.options
    val paymentData: PaymentData get() = paymentInfo.data
    val paymentComment: String get() = paymentInfo.options.comment ?: ""
    val transactionId get() = paymentInfo.options.transactionId
    val hasPaymentData get() = paymentInfo.data != null
    protected var isRalvivelPlusEnabled = false
    protected var retryOnError = false
    /**
     * Both flows are MutableSharedFlow with no replay or buffer, so an emit with no active
     * collector is dropped. uiData carries results to the screen. uiAction carries user input in
     * and is also fed by handleUserActions itself.
     */
    val uiData = MutableSharedFlow<PaymentState>()
    val uiAction = MutableSharedFlow<PaymentAction>()
    var allowInsufficientFundsPayments = false
    /**
     * Replaced with a fresh random UUID at the start of every launchWithCheckPin call, so each
     * guarded operation sees a new token; only this class can set it.
     */
    var currentIdempotentToken = UUID.randomUUID().toString()
        private set
    /**
     * selectedRate and selectedDay feed the frequency of the rule built on UpdateDenomination; an
     * empty rate suppresses that emit.
     */
    var selectedRate: String = ""
    var selectedDay: Int = 0

    init {
        // Runs at construction, before onViewCreated, so the parent's maximum amount is in place
        // from the start.
        setMaxAmount(Money(10000000L))
    }

    // A locked account asks for the PIN; other errors go to the activity handler with the IBAN-to-wallet status
    protected fun CoroutineScope.launchWithCheckPin(
        operation: PaymentAction,
        block: suspend CoroutineScope.() -> Unit,
        exceptionBlock: ((Throwable) -> Boolean)? = null
    ) {
        // The token is renewed before the block runs, so an operation that comes back through this
        // method gets a different token.
        currentIdempotentToken = UUID.randomUUID().toString()
        run(viewModelScope, block, { e ->
            if (e is RalvivelLockedException) {
                uiData.emit(PaymentState.RequiredPinCheck(operation))
            } else {
                // Status trace: it starts from getTopUpDetailsOrNull. If the repository is not
                // locked, a cached availability in the session's top-up details replaces it; if it
                // is locked, the status is forced to TEMPORARY_UNAVAILABLE. The extra flag below
                // is true only when the result equals AVAILABLE, so a locked repository always
                // reports false.
                var topUpStatus: String? = getTopUpDetailsOrNull()
                if (activeRepository.isLocked().not()) {
                    sessionVariables.topUpDetails?.iban_to_wallet_instant?.availability?.let {
                        topUpStatus = it
                    }
                } else {
                    topUpStatus = "TEMPORARY_UNAVAILABLE"
                }
                // The caller's exceptionBlock runs first, and only a true result stops the error
                // here. A null block or a false result sends the exception data on to the activity
                // handler.
                if (exceptionBlock?.invoke(e) != true) {
                    e.toExceptionData(block).apply {
                        extra.putBoolean("ibanToWalletStatus", topUpStatus == "AVAILABLE")
                    }.also {
                        activityErrorHandler(it)
                    }
                }
            }
        })
    }

    open fun onViewCreated(paymentInfo: PaymentInfo) {
        this.paymentInfo = paymentInfo
        // Tracks the view with the lowercase type name; Locale.ROOT keeps the lowercasing
        // independent of the device language.
        analytics.trackPaymentViewAppears(paymentType.name.lowercase(Locale.ROOT))
        var availabilityOverload: Long? = null
        // Each of the following run blocks starts its own coroutine. Their emits are therefore not
        // ordered against one another or against the synchronous code after them.
        run(viewModelScope) {
            val isEnabled =
                firebaseConfigRepository.isProximitySensorEnabledInPayment()
            uiData.emit(PaymentState.EnableProximitySensor(isEnabled))
        }
        run(viewModelScope, {
            Timber.d("BasePaymentViewModel InitialState")
            uiData.emit(PaymentState.InitialState)
        }, { _, _ -> false })
        run(viewModelScope) {
            Timber.d("BasePaymentViewModel AmountLocked")
            uiData.emit(PaymentState.AmountLocked(paymentInfo.options.amountLocked))
        }
        // Starts the collector of uiAction. User actions emitted before this point are lost
        // because the flow keeps no replay.
        run(viewModelScope) {
            uiAction.collect { handleUserActions(it) }
        }
        run(viewModelScope) {
            typeSpecificData.collect { data ->
                if (data is PaymentTypeSpecificData.StoreDownloaded) {
                    paymentInfo.data.dataObject = data.store
                }
            }
        }
        // Synchronous default from the options. The coroutine below can overwrite it later, so
        // code reading the flag right after this call sees the options value or false.
        hasAvailabilityOverride = paymentOptions.availabilityOverride ?: false
        wallet = sessionVariables.profile.current?.primaryWallet

        run(viewModelScope, {
            // The store lookup only runs for Store, Gifts and Amazon payments whose options left
            // availabilityOverride unset; an explicit value in the options always wins.
            if ((paymentType == PaymentType.Store || paymentType == PaymentType.Gifts || paymentType == PaymentType.Amazon) && paymentOptions.availabilityOverride == null) {
                // Without a last known location, an empty network-provider Location is passed so
                // the lookup still runs.
                val location = sessionVariables.lastLocation ?: Location(LocationManager.NETWORK_PROVIDER)
                hasAvailabilityOverride = activeRepository.getStoreItem(paymentData.id, location, emptyMap()).availabilityOverride ?: false
            }
        }, { _, _ -> true })
        // Free top-up bookkeeping; the old preference value is read before it can change. Example:
        // an overload fee of null or 0 sets userIsWithFreeTopUp to true. A user who was free and
        // now has a fee of 50 gets both userIsWithFreeTopUp and allowInsufficientFundsPayments
        // reset to false.
        availabilityOverload = sessionVariables.profile.current?.availability?.overload?.fee?.amount
        val isFreeTopUp = preferences.userIsWithFreeTopUp
        if (availabilityOverload == null || availabilityOverload == 0L) {
            preferences.userIsWithFreeTopUp = true
        }
        if (isFreeTopUp && (availabilityOverload != null && availabilityOverload != 0L)) {
            preferences.allowInsufficientFundsPayments = false
            preferences.userIsWithFreeTopUp = false
        }
        // Copied after the preference may have been reset above, so the field reflects this call's
        // adjustment.
        allowInsufficientFundsPayments = preferences.allowInsufficientFundsPayments
    }

    internal fun handleUserActions(action: PaymentAction) {
        when (action) {
            is PaymentAction.SendPayment -> {
                // SendPayment shows the loader and hands off to performPayment. The exceptionBlock
                // decides which payment errors are handled here instead of by the activity.
                viewModelScope.launchWithCheckPin(action, {
                    uiData.emit(PaymentState.ShowLoader)
                    performPayment(action)
                }, {
                    val isNetworkError = it is UnknownHostException
                    // Only the three listed Wally errors on an ApiError count; any other exception
                    // returns false and reaches the activity handler.
                    val editTextErrorType =
                        it.let { (it as? ApiError)?.wallyError } == WallyError.INVALID_AMOUNT ||
                                it.let { (it as? ApiError)?.wallyError } == WallyError.POSTAL_SLIP_PAYMENT_DENIED_INSUFFICIENT_AVAILABILITY ||
                                it.let { (it as? ApiError)?.wallyError } == WallyError.REQUEST_INSUFFICIENT_AVAILABILITY
                    if (editTextErrorType) {
                        // True only when the profile's overload status equals AVAILABLE; a missing
                        // profile or status gives false.
                        val topUpStatus =
                            sessionVariables.profile.current?.availability?.overload?.status?.let { status ->
                                status == "AVAILABLE"
                            } == true
                        val ibanValue = sessionVariables.profile.current?.iban?.iban
                        // Cases are checked in order. An available overload plus the override
                        // re-emits NotEnoughBalance into uiAction, which the collector routes back
                        // to this method. Otherwise, a missing or empty IBAN for a user not
                        // enabled as underage shows the no-IBAN warning. Otherwise, false sends
                        // the error on. Both handled cases return true.
                        if (topUpStatus && hasAvailabilityOverride) {
                            viewModelScope.launch { uiAction.emit(PaymentAction.NotEnoughBalance) }
                        } else if (ibanValue.isNullOrEmpty() && sessionVariables.profile.current?.isEnabledUnderage() != true) {
                            viewModelScope.launch { uiData.emit(PaymentState.ShowWarningAmountForNoIban) }
                        } else {
                            return@launchWithCheckPin false
                        }
                        return@launchWithCheckPin true
                    }
                    return@launchWithCheckPin false
                })
            }
            is PaymentAction.RequestPayment -> {
                viewModelScope.launchWithCheckPin(action, {
                    uiData.emit(PaymentState.ShowRequestLoader)
                    requestPayment(action)
                })
            }
            // CompareAmountAndWalletBalance, ResetPaymentData and CheckPaymentPin need no work
            // here.
            PaymentAction.CompareAmountAndWalletBalance -> Unit
            is PaymentAction.UpdateLoyaltyData -> {
                // The refresh is only queued for users in the loyalty program.
                if (sessionVariables.profile.isUserInvolvedInLoyaltyProgram()) {
                    workManager.refreshLoyaltyData()
                }
            }
            is PaymentAction.CheckForStoreDiscounts -> {
                // This coroutine and the merchant check after it run independently; the discount
                // lookup below does not wait for the balance checks.
                run(viewModelScope) {
                    uiData.emit(PaymentState.DenominationUpdated)
                    if (action.checkForBalance) {
                        // refreshProfileMe here is the member that hands the refresh to
                        // WorkManager, so the balance reads below use whatever the session already
                        // holds.
                        if (sessionVariables.profile.current?.account?.getBalance() == null) refreshProfileMe()
                        if (sessionVariables.topUpDetails?.iban_to_wallet_instant?.availability == null) activeRepository.getTopUpDetails()
                        if (action.checkForNoIban) {
                            val balanceWallet =
                                sessionVariables.profile.current?.account?.balanceWallet
                            val balanceSaving =
                                sessionVariables.profile.current?.account?.balanceSaving
                            val amountAvailable =
                                sessionVariables.profile.current?.mealVoucher?.voucherTotalAvailableAmountUnit
                            // Warns only when all three balances are known and the amount exceeds
                            // their sum, and any null balance skips the check. Example: wallet
                            // 1000, saving 500 and meal voucher 300 sum to 1800. An amount of 2000
                            // warns, provided the current payment wallet is MEAL_VOUCHER and
                            // isEnabledUnderage is false.
                            if ((balanceWallet != null && balanceSaving != null && amountAvailable != null) && action.amount > (balanceWallet + balanceSaving + amountAvailable)) {
                                if (sessionVariables.profile.current?.currentPaymentWallet == PrimaryWalletType.MEAL_VOUCHER && sessionVariables.profile.current?.isEnabledUnderage() == false) {
                                    uiData.emit(PaymentState.ShowWarningAmountForNoIban)
                                }
                            }
                        }
                    }
                }

                val merchantId = action.merchantId
                // A null or empty merchant id skips the discount lookup entirely.
                if (!merchantId.isNullOrEmpty()) {
                    checkForStoreDiscounts(
                        action.amount,
                        merchantId,
                        action.location
                    )
                }
            }
            is PaymentAction.DownloadGiftCardDenominations -> downloadGiftCardDenomination(
                action.currentCountry, action.brandId
            )
            is PaymentAction.SetPaymentData -> setPaymentData(action.paymentData)
            is PaymentAction.SetContactData -> {
                paymentInfo.data.dataObjectSecondary = action.contact
            }
            is PaymentAction.UpdateAmount -> setPaymentAmount(action.amount)
            is PaymentAction.SetPaymentComment -> {
                // The comment is stored synchronously, so it is in paymentInfo even if the echo to
                // the screen never arrives.
                paymentInfo.options.comment = action.comment
                viewModelScope.launchWithCheckPin(action, {
                    uiData.emit(PaymentState.SetPaymentComment(action.comment))
                })
            }
            is PaymentAction.ResetPaymentData -> Unit
            is PaymentAction.SetDenominations -> {
                viewModelScope.launchWithCheckPin(action, {
                    uiData.emit(
                        PaymentState.DenominationsDownloaded(
                            action.denominations,
                            false
                        )
                    )
                })
            }
            is PaymentAction.SendMobileTopUpPayment -> {
                // HideLoader follows only a normal return from the hook; a thrown exception skips
                // it and goes to launchWithCheckPin's error path.
                viewModelScope.launchWithCheckPin(action, {
                    uiData.emit(PaymentState.ShowLoader)
                    performMobileTopUp(action)
                    uiData.emit(PaymentState.HideLoader)
                })
            }
            is PaymentAction.AcceptRequest -> {
                viewModelScope.launchWithCheckPin(action, {
                    uiData.emit(PaymentState.ShowLoader)
                    // The transaction id comes from the payment options, not from the action.
                    performAcceptRequest(
                        paymentInfo.options.transactionId,
                        action.status
                    )
                    uiData.emit(PaymentState.HideLoader)
                })
            }
            is PaymentAction.ApprovePayment -> {
                viewModelScope.launchWithCheckPin(action, {
                    uiData.emit(PaymentState.ShowLoader)
                    performApprovePayment(
                        paymentInfo.options.transactionId,
                        action.loyaltyRedeem,
                        action.bnplDetailsRequest
                    )
                    uiData.emit(PaymentState.HideLoader)
                })
            }
            is PaymentAction.GetChargeData -> {
                viewModelScope.launchWithCheckPin(action, {
                    uiData.emit(PaymentState.ShowLoader)
                    getChargeData(action.chargeId)
                    uiData.emit(PaymentState.HideLoader)
                })
            }
            is PaymentAction.RefuseCharge -> refuseCharge(action.reason)
            is PaymentAction.CheckTopUpDetails -> getTopUpDetails()
            is PaymentAction.GetStore -> getStore(action.id)
            is PaymentAction.AddGiphyReaction -> {
                viewModelScope.launchWithCheckPin(action, {
                    addGiphyReaction(action.media)
                })
            }
            PaymentAction.RemoveGiphyReaction -> {
                viewModelScope.launchWithCheckPin(action, {
                    removeGiphyReaction()
                })
            }
            is PaymentAction.CheckForPostalSlipFee -> {
                viewModelScope.launchWithCheckPin(action, {
                    uiData.emit(PaymentState.ShowLoader)
                    getPostalSlipFee(action)
                    uiData.emit(PaymentState.HideLoader)
                })
            }
            is PaymentAction.SetRetryOnError -> {
                // The flag is stored before the coroutine starts, so it is set even if the screen
                // never collects the echo.
                retryOnError = action.retryValue
                viewModelScope.launch {
                    uiData.emit(PaymentState.UpdatedRetryFlag(action.retryValue))
                }
            }
            PaymentAction.CheckPaymentPin -> {}
            PaymentAction.NotEnoughBalance -> {
                // Fetches a fresh profile rather than using the session copy; a missing balance
                // shows as 0 and a missing currency as EUR.
                run(viewModelScope) {
                    activeRepository.getProfileMe().also {
                        val money = it.account?.getBalance() ?: 0L
                        val currency = it.account?.currency ?: "EUR"
                        uiData.emit(PaymentState.ShowAutoTopUpWithBalance(money, currency))
                    }
                }
            }
            is PaymentAction.UpdateDenomination -> {
                // Stored before the coroutine, so selectedAmount changes even when no rule is
                // emitted.
                selectedAmount = action.newAmount
                viewModelScope.launch {
                    // Days above 28 map to LAST: selectedDay 30 gives day LAST, while 15 gives 15.
                    // The time zone is the device default.
                    val rule = RecurringScheduleRule(
                        frequency = FrequencyRecurringTopUp(
                            rate = selectedRate,
                            day = if (selectedDay > 28) "LAST" else selectedDay.toString()
                        ),
                        selectedDay = selectedDay,
                        time_zone = TimeZone.getDefault().id,
                        amount_unit = selectedAmount,
                        currency = paymentInfo.options.currency
                    )
                    // Nothing is emitted until a rate has been chosen.
                    if (selectedRate.isNotEmpty()) {
                        uiData.emit(PaymentState.UpdateFrequencyTextFromRule(rule))
                    }
                }
            }
            is PaymentAction.IbanBottomSheet -> {
                run(viewModelScope) {
                    uiData.emit(PaymentState.IbanBottomSheet(action.ibanList))
                }
            }
            is PaymentAction.IbanSelected -> {
                run(viewModelScope) {
                    // The hook runs before IbanUpdated is emitted, so a hook that throws stops the
                    // update from reaching the screen.
                    useDifferentIban(action.iban)
                    uiData.emit(PaymentState.IbanUpdated(action.iban))
                }
            }
            PaymentAction.ToggleBankInfoButton -> {
                viewModelScope.launch {
                    // Emit first, then flip: starting from false, the first toggle shows and the
                    // second hides.
                    if (isBankInfoVisible) {
                        uiData.emit(PaymentState.HideBankInfo)
                    } else {
                        uiData.emit(PaymentState.ShowBankInfo)
                    }
                    isBankInfoVisible = !isBankInfoVisible
                }
            }
            PaymentAction.InfoBottomSheet -> {
                viewModelScope.launch {
                    uiData.emit(PaymentState.ShowInfoFundLockSheet)
                }
            }
            // The recurring top-up actions are handled by the mobile top-up view model's onUser.
            else -> Unit
        }
    }

    /**
     * Open hooks with empty bodies. Each matching action calls them inside its launch, and a
     * subclass that does not override one makes that action do nothing beyond its loader emits.
     */
    open suspend fun performApprovePayment(
        transactionId: String?,
        loyaltyRedeem: LoyaltyRedeem?,
        bnplRequest: BnplDetailsRequestDto?
    ) {
    }

    open suspend fun performAcceptRequest(requestId: String, status: String) {}
    open fun getTopUpDetails() {}
    open fun getChargeData(chargeId: String) {}
    open fun getStore(id: String) {}
    open fun refuseCharge(reason: String) {}

    open suspend fun performPayment(action: PaymentAction.SendPayment) {}

    open suspend fun requestPayment(action: PaymentAction.RequestPayment) {}

    open suspend fun performMobileTopUp(action: PaymentAction.SendMobileTopUpPayment) {}

    /**
     * Direct writes into paymentInfo that emit nothing; both need onViewCreated to have assigned
     * it.
     */
    private fun setPaymentData(paymentData: Any?) {
        paymentInfo.data.dataObject = paymentData
    }

    private fun setPaymentAmount(amount: Long) {
        paymentInfo.options.amountCent = amount
    }

    /**
     * Does nothing when no contact matches the phone number. Without a preference row, the
     * contact's own preference object is stamped with the current time and inserted; with one,
     * only its lastP2P is updated.
     */
    suspend fun updateP2PNotRalvivelUSerDatabaseRecord(phoneNumber: String) {
        val savedContact = contactsDatabase.contactsDao().getContactByPhone(phoneNumber)
        savedContact?.let { contact ->
            val findContactPreferenceRecord =
                contactsDatabase.preferencesDao().findById(contact.contactId)

            if (findContactPreferenceRecord == null) {
                contact.contactPreference.apply { lastP2P = System.currentTimeMillis() }
                    .let { contactsDatabase.preferencesDao().insert(it) }
            } else {
                findContactPreferenceRecord.lastP2P = System.currentTimeMillis()
                contactsDatabase.preferencesDao().update(findContactPreferenceRecord)
            }
        }
    }

    fun setKeypadLocked(lock: Boolean = true) {
        // Copies the parent's UI state with only the keypad flag changed; the default argument
        // locks it.
        _paymentUiState.update { prevState ->
            prevState.copy(isKeypadLocked = lock)
        }
    }

    private fun checkForStoreDiscounts(
        amount: Long,
        storeId: String,
        location: Location?
    ) {
        // A zero amount skips the network and emits an empty discount state with zero values and a
        // null last field.
        if (amount == 0L) {
            viewModelScope.launch {
                uiData.emit(
                    PaymentState.StoreDiscount(amount, "", 0L, 0L, "", null)
                )
            }
            return
        }
        // Reuses the guarded launcher with checkForBalance false, so the operation attached to a
        // PIN prompt carries no balance checks.
        viewModelScope.launchWithCheckPin(
            operation = PaymentAction.CheckForStoreDiscounts(amount, storeId, location, false),
            block = {
                uiData.emit(PaymentState.DiscountLoading(isLoading = true))
                try {
                    // The lookup is passed to the retry helper with a count of 3. If it still
                    // throws, the catch turns the failure into a hidden loader rather than an
                    // error.
                    retry(3) {
                        loadStoreDiscount(storeId, location, amount)
                    }
                } catch (e: Exception) {
                    uiData.emit(PaymentState.DiscountLoading(isLoading = false))
                }
            },
            exceptionBlock = {
                run(viewModelScope) { uiData.emit(PaymentState.DiscountLoading(isLoading = false)) }
                return@launchWithCheckPin true
            })
    }

    open suspend fun addGiphyReaction(media: Media) {}

    open suspend fun removeGiphyReaction() {}

    open suspend fun getPostalSlipFee(action: PaymentAction.CheckForPostalSlipFee) {}

    open fun useDifferentIban(iban: MultiIbanResponse) {}

    fun setAutomaticPayments(value: Boolean) {
        // The preference is written first and then read back for the emit; the
        // allowInsufficientFundsPayments field set in onViewCreated is not touched.
        preferences.allowInsufficientFundsPayments = value
        run(viewModelScope) {
            uiData.emit(PaymentState.InsufficientPaymentsAvailability(preferences.allowInsufficientFundsPayments))
        }
    }

    fun showUndo(amount: Long, maxSpentAmount: Long?): Boolean {
        // No max spent amount means no undo. Otherwise every condition must hold: amount within
        // the max, inside the configured threshold, undo available, and a Store or Donation
        // payment. Example: amount 500 with max 1000 passes the first test, while 1500 fails it
        // whatever the rest.
        return if (maxSpentAmount == null) {
            false
        } else {
            amount <= maxSpentAmount && isInThreshold(amount) && isUndoAvailable() && (paymentType == PaymentType.Store || paymentType == PaymentType.Donation)
        }
    }

    private fun isInThreshold(amountCent: Long): Boolean {
        val getPaymentUndo = sessionVariables.config.paymentUndo
        val thresholdAmountCurrency = getPaymentUndo.thresholdAmountCurrency
        val thresholdAmountUnit = getPaymentUndo.thresholdAmountUnit
        // Inclusive lower bound in the same unit as the amount, and the profile currency must
        // equal the configured one; a profile without currency is compared as EUR.
        return (amountCent >= thresholdAmountUnit) && (currency == thresholdAmountCurrency)
    }

    private fun isUndoAvailable(): Boolean {
        val nullBalance = currentProfile?.account?.balanceWallet == null
        val isBusinessUpEnabled = currentProfile?.isBusinessUpEnabledForUser() == true
        val nullOverload = currentProfile?.availability?.maxAvailability == 0L
        // Undo is blocked only when all three hold together: no wallet balance, business up
        // enabled and a max availability of exactly 0. A missing profile makes the middle test
        // false, so undo stays available.
        return !(nullBalance && isBusinessUpEnabled && nullOverload)
    }

    fun getFeeForBottomSheet(amount: Long): Long? {
        val money = currentProfile?.account?.balanceWallet
        val fee = sessionVariables.profile.fee
        // A fee is shown only when the amount exceeds the wallet balance for a business-up user
        // with the override on. Example: balance 1000 with amount 1500 returns the fee in cents.
        // Amount 800, or an unknown balance or fee, returns null.
        return if (fee == null || money == null || amount <= money || currentProfile?.isBusinessUpEnabledForUser() != true || !hasAvailabilityOverride) {
            null
        } else {
            fee.toCents()
        }
    }

    fun setDiscountAmount(discountedAmount: Long?) {
        // Null clears the discounted amount; otherwise it is wrapped with the cached currency.
        val money = discountedAmount?.let {
            Money(it, currency)
        }
        _paymentUiState.update { prevState ->
            prevState.copy(discountedAmount = money)
        }
    }

    suspend fun getMinAmountData(
        storeId: String,
        location: Location?
    ): CampaignMinimalAmountPayload {
        // The store is fetched once and reused for later calls, whatever storeId or location they
        // pass; no extra filters are sent.
        if (storeItemDiscountObject == null) {
            storeItemDiscountObject =
                activeRepository.getStoreItem(storeId, location, emptyMap())
        }
        // Only stores listing MINIMUM_AMOUNT among their campaign types are searched, and the
        // first CampaignMinimalAmountPayload in the list is returned. Other stores get a payload
        // of two nulls.
        return if (storeItemDiscountObject!!.campaignsTypes?.contains("MINIMUM_AMOUNT") == true) {
            storeItemDiscountObject!!.getCampaignsList()
                .firstOrNull { it is CampaignMinimalAmountPayload } as CampaignMinimalAmountPayload
        } else {
            CampaignMinimalAmountPayload(null, null)
        }
    }

    internal suspend fun getDiscountInfo(
        storeId: String,
        amount: Long
    ): DiscountPreviewResponse {
        // Plain pass-through to the repository; errors reach the caller unchanged.
        return activeRepository.getDiscountPreviewForStore(storeId, amount)
    }

    private fun downloadGiftCardDenomination(currentCountry: String?, brandId: String) {
        // Guarded like the other network calls. A response without denominations emits an empty
        // list, and the second argument is false here as in SetDenominations.
        viewModelScope.launchWithCheckPin(
            operation = PaymentAction.DownloadGiftCardDenominations(
                currentCountry,
                brandId
            ),
            block = {
                val response =
                    activeRepository.getGiftCardsBrandDenominations(
                        currentCountry,
                        brandId
                    )
                uiData.emit(
                    PaymentState.DenominationsDownloaded(
                        response.denominations
                            ?: emptyList(), false
                    )
                )
            })
    }

    /**
     * Same preference upsert as the phone-number variant, keyed by the receiver id and launched in
     * viewModelScope instead of suspending the caller.
     */
    fun updateP2PDatabaseRecord(receiverId: String) {
        run(viewModelScope) {
            contactsDatabase.contactsDao().getContactByRalvivelId(receiverId)?.let {
                val findContactPreferenceRecord =
                    contactsDatabase.preferencesDao().findById(it.contactId)

                if (findContactPreferenceRecord == null) {
                    it.contactPreference.apply { lastP2P = System.currentTimeMillis() }
                        .let { contactsDatabase.preferencesDao().insert(it) }
                } else {
                    findContactPreferenceRecord.lastP2P = System.currentTimeMillis()
                    contactsDatabase.preferencesDao().update(findContactPreferenceRecord)
                }
            }
        }
    }

    fun refreshProfileMe() {
        workManager.refreshProfileMe()
    }

    /**
     * Read directly from preferences each time; updateShowOverpaymentTooltip sets the stored flag
     * to false.
     */
    fun needToShowOverpaymentTooltip() = preferences.showTooltipForOverpayment

    fun updateShowOverpaymentTooltip() {
        preferences.showTooltipForOverpayment = false
    }

    /**
     * Only one case, StoreDownloaded, which the collector started in onViewCreated consumes.
     */
    sealed class PaymentTypeSpecificData {
        data class StoreDownloaded(val store: Store) : PaymentTypeSpecificData()
    }
}
