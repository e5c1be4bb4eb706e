/*
 * Runs a store payment screen. The store comes from the saved-state PaymentInfo, either as a
 * Store, as a StoreEntity that gets converted, or by loading it through the repository by id. The
 * class publishes screen state as a StateFlow and one-shot UI events through a channel. Amount
 * changes from the inherited payment state drive the fee chips, the loyalty events and a debounced
 * discount preview, while user actions come in through onUser. A payment is sent with an
 * idempotency key and the chosen wallet, and the response state becomes a success, pending,
 * canceled or error event. In init, injection runs before any repository is read, so that order
 * must be kept.
 */
package com.ralvivel.consumer.stores.presentation.payment

import android.location.Location
import android.location.LocationManager
import android.text.SpannableString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.generics.GenericValueDenominationDto
import com.ralvivel.consumer.models.dto.generics.toDenominationItem
import com.ralvivel.consumer.models.payment.BnplDetailsRequestDto
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.stores.PermissionEnum
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.stores.data.toStore
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.presentation.formatAddressForList
import com.ralvivel.consumer.stores.presentation.payment.models.DenominationsState
import com.ralvivel.consumer.stores.presentation.payment.models.MaxSpendState
import com.ralvivel.consumer.stores.presentation.payment.models.PaymentChipState
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentAction
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentEvent
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentState
import com.ralvivel.consumer.stores.presentation.payment.models.WalletState
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.newpayment.base.PaymentTracker
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.payment.ui.composables.wallet_selector.PaymentWalletType
import com.ralvivel.shared.payment.ui.models.DenominationUiItem
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The repositories are not constructor parameters: they are field-injected during init through
 * DaggerStoresComponent, built from the application component passed here.
 */
class StorePaymentViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : PaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    /**
     * Field-injected in init, like the other lateinit repositories below. Reading any of them
     * before the inject call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var storeRepository: ActiveRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    @Inject
    lateinit var analytics: PaymentTracker

    /**
     * Every write goes through update with copy, so writes from different coroutines each apply to
     * the latest state instead of overwriting one another.
     */
    private val _uiState = MutableStateFlow(StorePaymentState())
    val uiState: StateFlow<StorePaymentState> = _uiState.asStateFlow()

    /**
     * A channel with default capacity suspends send until a collector receives, so every send runs
     * in its own coroutine. receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<StorePaymentEvent>()
    val events: Flow<StorePaymentEvent> = _events.receiveAsFlow()

    /**
     * Assigned once in init. onStoreLoaded later changes its data fields (title, description,
     * image, dataObject, merchant id) in place.
     */
    var paymentInfoFromIntent: PaymentInfo

    val paymentData: PaymentData
        get() = paymentInfoFromIntent.data

    /**
     * Non-null only when both installmentNumber and bnplTermId are set. The return inside let
     * leaves the getter, so installment 3 with a null term id yields null.
     */
    val bnplDetailsRequest: BnplDetailsRequestDto?
        get() = installmentNumber?.let { number ->
            BnplDetailsRequestDto(
                installmentNumber = number,
                termId = bnplTermId ?: return null,
            )
        }

    /**
     * Evaluated on first read and then kept. Without a session location it falls back to a
     * Location that has only a provider and no real fix.
     */
    val lastRealLocation: Location by lazy {
        sessionVariables.lastLocation ?: Location(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Read from the profile once, on first use. A later change to the profile currency is not
     * picked up.
     */
    private val currency: String by lazy {
        profileRepository.profileState.value?.account?.currency ?: "EUR"
    }

    // Idempotency key of the payment request; regenerated once a payment response has been handled.
    private var currentIdempotentToken = UUID.randomUUID().toString()

    /**
     * Changed only by the PlusStatusChanged action. It decides between the fee chip and the free
     * top-up chip.
     */
    private var isPlusUser = false

    /**
     * Seeded from the profile in initializeFromIntent. determineWalletState overwrites it when the
     * store loads, and updateWallet overwrites it on user choice. It is sent as primaryWallet with
     * the payment.
     */
    var wallet: PrimaryWalletType? = null
        private set

    /**
     * The pending debounced discount preview. It is cancelled before each new preview starts.
     */
    private var loyaltyDiscountJob: Job? = null
    var loyaltyDiscountAmount: Long = 0
        private set
    /**
     * Set from the last successful preview. setRedeemLoyalty shows it as the discounted amount
     * when redemption is turned on, and it stays 0 if no preview has succeeded.
     */
    private var loyaltyDiscountedAmount: Long = 0
    private var loyaltyNextLevel: LoyaltyLevelType? = null
    private var loyaltyNextLevelPoints: String = ""
    private var redeemLoyalty: Boolean = false
    /**
     * The last amount in cents that triggered loyalty work. Because it starts at 0, an initial
     * emission of 0 triggers nothing.
     */
    private var previousAmount: Long = 0

    /**
     * Set by SetBnplDetails. sendPayment overwrites it from the action's BNPL request, which may
     * set it to null.
     */
    var installmentNumber: Int? = null
        private set
    var bnplTermId: String? = null
        private set

    /**
     * PaymentInfo must be present, or error() throws IllegalStateException. Injection has to come
     * before initializeFromIntent, because that reads the profile and the analytics. The
     * collectors start last.
     */
    init {
        paymentInfoFromIntent = savedStateHandle
            .get<PaymentInfo>("PAYMENT_INFO")
            ?: error("PaymentInfo is required")

        DaggerStoresComponent.factory()
            .create(applicationComponent)
            .inject(this)

        initializeFromIntent()
        collectMaxAmountReachedEvent()
        collectAmountChanges()
    }

    private fun initializeFromIntent() {
        // A Store is used as it is and a StoreEntity is converted. Any other type leaves store
        // null.
        val store = paymentInfoFromIntent.data.dataObject as? Store
            ?: (paymentInfoFromIntent.data.dataObject as? StoreEntity)?.let { entity ->
                entity.toStore()
            }

        val isDenominations = store?.paymentType == StorePaymentType.DENOMINATIONS

        // isFundLock is set here already, before onStoreLoaded runs, so a denominations store
        // locks the amount from the first state.
        _uiState.update {
            it.copy(
                store = store,
                isFundLock = isDenominations,
            )
        }

        val primaryWalletType = profileRepository.profileState.value?.primaryWallet?.toPrimaryWalletType()
        wallet = primaryWalletType

        analytics.trackPaymentViewAppears("store")

        // With no store object but a non-empty id, the store is fetched. With neither, nothing
        // loads and the state keeps a null store.
        if (store == null && paymentInfoFromIntent.data.id.isNotEmpty()) {
            loadStore(paymentInfoFromIntent.data.id)
        } else if (store != null) {
            onStoreLoaded(store)
        }
    }

    /**
     * Vibration is skipped only when the max-spend row is shown without its label.
     * calculateMaxSpendState produces that combination when a BNPL service is active.
     */
    private fun collectMaxAmountReachedEvent() {
        run(viewModelScope) {
            maxAmountReachedEvent.collect {
                val maxSpendState = uiState.value.maxSpendState
                if (maxSpendState.showMaxSpend && !maxSpendState.showLabel) return@collect
                _events.send(StorePaymentEvent.VibrateForError)
            }
        }
    }

    private fun collectAmountChanges() {
        run(viewModelScope) {
            // The chips are recomputed on every emission, even before a store has loaded.
            paymentUiState.collect { state ->
                val amount = state.amount.toCents()
                updateChipState(amount)
                // Only a loaded store with an id and a new amount triggers the loyalty and
                // discount work, so repeated emissions of the same amount are ignored.
                val storeId = uiState.value.store?.id
                if (storeId != null && amount != previousAmount) {
                    if (redeemLoyalty) {
                        // The pending loyalty redemption is dropped once the amount changes.
                        redeemLoyalty = false
                        _paymentUiState.update { it.copy(discountedAmount = null) }
                    }
                    previousAmount = amount
                    _events.send(StorePaymentEvent.LoyaltyAmountUpdated(amount, storeId))
                    // For example, amounts typed as 1, 12, 120 each send LoyaltyAmountUpdated, but
                    // the debounce means only 120 reaches the preview request.
                    checkForStoreDiscounts(amount, storeId)
                }
            }
        }
    }

    /**
     * Each call cancels the previous preview. If a new amount arrives within LOYALTY_DEBOUNCE_MS,
     * the earlier request is never made.
     */
    private fun checkForStoreDiscounts(amount: Long, storeId: String) {
        loyaltyDiscountJob?.cancel()

        // A zero amount emits an empty discount result at once, with no debounce and no network
        // call.
        if (amount == 0L) {
            run(viewModelScope) {
                _events.send(StorePaymentEvent.LoyaltyDiscountFetched(0, null, 0L, uiState.value.isFundLock))
            }
            return
        }

        loyaltyDiscountJob = run(viewModelScope) {
            delay(LOYALTY_DEBOUNCE_MS)
            try {
                val response = storeRepository.getDiscountPreviewForStore(storeId, amount)
                // The preview is kept only if the amount has not changed while the request ran.
                // For example, a preview for 1200 that returns after the amount became 1500
                // changes nothing.
                val currentPaymentAmount = paymentUiState.value.amount.toCents()
                if (amount == currentPaymentAmount) {
                    val loyalty = response.loyalty
                    loyaltyDiscountAmount = loyalty?.discountAmountUnit ?: 0L
                    loyaltyDiscountedAmount = loyalty?.discountedAmountUnit ?: 0L
                    _events.send(
                        StorePaymentEvent.LoyaltyDiscountFetched(
                            amount = amount,
                            discount = response.loyalty,
                            discountAmount = amount,
                            isFundLock = uiState.value.isFundLock,
                        ),
                    )
                }
            } catch (_: Exception) {
                // Errors clear the discount from the previous preview
                loyaltyDiscountAmount = 0L
                loyaltyDiscountedAmount = 0L
            }
        }
    }

    /**
     * If there is no profile, the method returns early and the chips keep their previous values.
     * Missing balance, fee or threshold count as 0.
     */
    private fun updateChipState(amount: Long) {
        val profile = profileRepository.profileState.value ?: return
        val balance = profile.account?.balanceWallet ?: 0L
        val feeAmount = profile.availability?.overload?.fee?.amount ?: 0L
        val businessUpThreshold = sessionVariables.config.businessUpFeeThreshold ?: 0L
        val availabilityOverride = paymentInfoFromIntent.options.availabilityOverride ?: false

        val shouldShowBusinessUp = shouldShowBusinessUpFlow(amount, balance, businessUpThreshold, availabilityOverride)
        // For example, with balance 1000, amount 5000 and threshold 2000, business-up applies. A
        // positive fee then shows the fee chip for non-Plus users, while Plus users get the free
        // top-up chip instead.
        val isFundLock = shouldShowBusinessUp && feeAmount > 0 && !isPlusUser
        val isOverloadPrice = if (isFundLock) {
            Money(feeAmount, currency).toStringWithDecimals()
        } else {
            ""
        }
        val isPlusUserWithBusinessUp = shouldShowBusinessUp && isPlusUser

        _uiState.update {
            it.copy(
                chipState = it.chipState.copy(
                    showFeeOverpayment = isFundLock,
                    feeAmount = isOverloadPrice,
                    showFreeTopUp = isPlusUserWithBusinessUp,
                ),
            )
        }
    }

    /**
     * The chips depend on isPlusUser, so they are recomputed at once with the current amount
     * instead of waiting for the next amount emission.
     */
    private fun onPlusStatusChanged(isPlus: Boolean) {
        isPlusUser = isPlus
        updateChipState(paymentUiState.value.amount.toCents())
    }

    /**
     * This is the only public entry for UI actions. Most branches turn into events sent from a
     * coroutine, because sending on the channel can suspend.
     */
    fun onUser(action: StorePaymentAction) {
        when (action) {
            StorePaymentAction.BackButtonPressed -> {
                run(viewModelScope) {
                    _events.send(StorePaymentEvent.FinishActivity)
                }
            }
            StorePaymentAction.HeaderClicked -> {
                val store = _uiState.value.store ?: return
                analytics.trackShopDetails()
                run(viewModelScope) {
                    _events.send(StorePaymentEvent.NavigateToStoreDetails(store))
                }
            }
            StorePaymentAction.WalletSelectorClicked -> {
                run(viewModelScope) {
                    // More than one installment counts as BNPL here. A null installment or a
                    // single one does not.
                    _events.send(
                        StorePaymentEvent.ShowWalletSelector(
                            acceptsMealVoucher = _uiState.value.hasMealVoucher,
                            acceptsWelfareFringe = _uiState.value.hasWelfareBenefit,
                            isFromBnpl = (installmentNumber ?: 0) > 1,
                        ),
                    )
                }
            }
            is StorePaymentAction.WalletSelected -> {
                updateWallet(action.walletType)
            }
            is StorePaymentAction.PlusStatusChanged -> {
                onPlusStatusChanged(action.isPlus)
            }
            is StorePaymentAction.SendPayment -> {
                sendPayment(action)
            }
            is StorePaymentAction.DenominationSelected -> {
                onDenominationSelected(action.index, action.amount)
            }
            is StorePaymentAction.SetBnplDetails -> {
                // Both values are stored because bnplDetailsRequest needs both of them.
                installmentNumber = action.installmentNumber
                bnplTermId = action.termId
            }
            is StorePaymentAction.MaxSpendInfoClicked -> {
                // The fee text is empty when fees are disabled or no overload fee exists.
                // Business-up is reported active only when the profile enables it and the options
                // carry an availability override.
                val profile = profileRepository.profileState.value
                val fee = getFeeFromProfile(profile)
                val availabilityOverride = paymentInfoFromIntent.options.availabilityOverride ?: false
                run(viewModelScope) {
                    _events.send(
                        StorePaymentEvent.ShowMaxSpendInfo(
                            showBnpl = hasBnplServiceActive(profile),
                            isBuActive = profile?.isBusinessUpEnabled == true && availabilityOverride,
                            fee = fee?.toStringWithDecimals() ?: "",
                        ),
                    )
                }
            }
            is StorePaymentAction.MaxSpendFaqClicked -> {
                val profile = profileRepository.profileState.value
                // getFeeFromProfile returns null when fees are disabled, so that case takes the
                // same article as a zero fee.
                val fee = getFeeFromProfile(profile)
                // FAQ article ids
                val articleId = if (fee != null && fee.isMoreThanZero()) {
                    18396096511645L
                } else {
                    29750749950749L
                }
                run(viewModelScope) {
                    _events.send(StorePaymentEvent.NavigateToFaq(articleId))
                }
            }
            is StorePaymentAction.LoyaltyDiscoverClicked -> {
                run(viewModelScope) {
                    _events.send(StorePaymentEvent.ShowLoyaltyDiscover)
                }
            }
            is StorePaymentAction.LoyaltyRedeemChanged -> {
                // The discounted amount is updated first, then the event goes out. With no loaded
                // store, the store id sent is an empty string.
                setRedeemLoyalty(action.checked)
                val storeId = _uiState.value.store?.id ?: ""
                run(viewModelScope) {
                    _events.send(StorePaymentEvent.LoyaltyRedeemUpdated(action.checked, storeId))
                }
            }
            is StorePaymentAction.LoyaltyInfoClicked -> {
                run(viewModelScope) {
                    _events.send(StorePaymentEvent.ShowLoyaltyInfo)
                }
            }
            is StorePaymentAction.LoyaltyProgressBarClicked -> {
                // No event is sent until LoyaltyProgressDataChanged has supplied a next level.
                val level = loyaltyNextLevel ?: return
                run(viewModelScope) {
                    _events.send(StorePaymentEvent.ShowLoyaltyProgressInfo(level, loyaltyNextLevelPoints))
                }
            }
            is StorePaymentAction.LoyaltyProgressDataChanged -> {
                loyaltyNextLevel = action.nextLevel
                loyaltyNextLevelPoints = action.nextLevelPoints
            }
        }
    }

    /**
     * The second lambda passed to run handles throwables from the loading block. Both paths clear
     * isLoading.
     */
    private fun loadStore(storeId: String) {
        run(viewModelScope, {
            _uiState.update { it.copy(isLoading = true) }

            val storeEntity = storeRepository.getStore(storeId)

            // The distance is in metres from the last known user location. It is set to -1.0 when
            // the store has no coordinates or no user location is known.
            val userLocation = storeEntity.location
            if (userLocation?.latitude != null && userLocation.longitude != null) {
                val dbLocation = Location("db").apply {
                    latitude = userLocation.latitude!!
                    longitude = userLocation.longitude!!
                }
                val myLocation = activeLocalDataSource.lastUserLocation
                storeEntity.currentDistanceToStore = myLocation?.distanceTo(dbLocation)?.toDouble() ?: -1.0
            } else {
                storeEntity.currentDistanceToStore = -1.0
            }

            // These display fields are filled on the entity before toStore runs. The categories
            // text is always empty here.
            storeEntity.categoriesString = ""
            storeEntity.addressString = storeEntity.formatAddressForList()
            storeEntity.styledName = SpannableString(storeEntity.name)
            storeEntity.styledAddress = SpannableString(storeEntity.addressString)
            storeEntity.styledCategories = SpannableString(storeEntity.categoriesString)

            val store = storeEntity.toStore()
            onStoreLoaded(store)

            _uiState.update { it.copy(isLoading = false) }
        }) { throwable ->
            _uiState.update { it.copy(isLoading = false) }
            // A locked account asks for the PIN check, carrying the store to load after it.
            if (throwable is RalvivelLockedException) {
                this@StorePaymentViewModel.run(viewModelScope) {
                    _events.send(StorePaymentEvent.RequiredPinCheck(PaymentAction.GetStore(storeId)))
                }
            } else {
                activityErrorHandler.invoke(BaseViewModel.ExceptionData(throwable))
            }
        }
    }

    /**
     * Runs for a store taken from the intent and for one loaded by id. Meal voucher and welfare
     * benefit each need both an enrolled profile and a store that accepts that method.
     */
    private fun onStoreLoaded(store: Store) {
        val profile = profileRepository.profileState.value

        val isDenominations = store.paymentType == StorePaymentType.DENOMINATIONS
        val hasMealVoucher = hasMealVoucherServiceActive(profile) && (store.paymentMethods?.mealVoucher ?: false)
        val hasWelfareBenefit = hasWelfareFringeServiceActive(profile) && (store.paymentMethods?.welfareFringe ?: false)

        // A null permissions object or null underage value counts as not allowed. An underage
        // profile is then restricted at this store.
        val isUnderage = profile?.isEnabledUnderage == true && store.permissions?.underage != PermissionEnum.ALLOW

        val walletState = determineWalletState(hasMealVoucher, hasWelfareBenefit)

        val maxSpendState = calculateMaxSpendState()

        _uiState.update {
            it.copy(
                store = store,
                isFundLock = isDenominations,
                isUnderageRestricted = isUnderage,
                hasMealVoucher = hasMealVoucher,
                hasWelfareBenefit = hasWelfareBenefit,
                walletState = walletState,
                maxSpendState = maxSpendState,
            )
        }

        // The shared payment data is updated to show this store. The description keeps its
        // previous value when the formatted address is empty.
        paymentInfoFromIntent.data.title = store.name ?: ""
        if (store.formattedAddress.isNotEmpty()) {
            paymentInfoFromIntent.data.description = store.formattedAddress
        }
        paymentInfoFromIntent.data.image = store.imageUrl ?: ""
        paymentInfoFromIntent.data.dataObject = store
        paymentInfoFromIntent.data.merchantIdForDiscount = store.id

        val initialAmountFromOptions = Money(
            amountInCents = paymentInfoFromIntent.options.amountCent,
            currencyCode = paymentInfoFromIntent.options.currency,
        )
        // An initial amount from the options is applied only when it is positive.
        if (initialAmountFromOptions.isMoreThanZero()) {
            setInitialAmount(initialAmountFromOptions)
        }

        // InitLoyalty is sent only for a store with an id. Points are disabled for denominations
        // stores.
        store.id?.let { storeId ->
            run(viewModelScope) {
                _events.send(
                    StorePaymentEvent.InitLoyalty(
                        storeId = storeId,
                        discount = store.loyalty,
                        canUsePoints = !isDenominations,
                    ),
                )
            }
        }

        // An embedded, non-empty denominations list is used directly. Otherwise the list is loaded
        // page by page, and the non-null assertion holds because that branch needs non-empty data.
        if (isDenominations) {
            val denominationsObj = store.denominations
            if (denominationsObj?.data.isNullOrEmpty()) {
                loadDenominations(store.id ?: "")
            } else {
                initializeDenominations(store.denominations!!)
            }
        }
    }

    /**
     * Each page's last id becomes the cursor for the next request, for as long as hasMore is true.
     * If the merged list is empty, the state is left unchanged.
     */
    private fun loadDenominations(storeId: String) {
        run(viewModelScope) {
            val allDenominations = mutableListOf<DenominationItem>()
            var cursor: String? = null
            do {
                val response = activeRepository.getStoreDenominations(storeId, cursor)
                response.denominations?.let { allDenominations.addAll(it) }
                cursor = if (response.hasMore == true) response.denominations?.lastOrNull()?.id else null
            } while (response.hasMore == true)

            if (allDenominations.isNotEmpty()) {
                initializeDenominationsFromList(allDenominations)
            }
        }
    }

    /**
     * The first buy-now item sets the starting amount and is selected at index 0, which
     * transformDenominationsToUiItems always gives it.
     */
    private fun initializeDenominationsFromList(list: List<DenominationItem>) {
        val items = transformDenominationsToUiItems(list)
        val buyNowItem = list.firstOrNull { it.buyNow }

        if (buyNowItem != null) {
            setInitialAmount(Money(buyNowItem.amount, buyNowItem.currency))
        }

        _uiState.update {
            it.copy(
                denominationsState = DenominationsState(
                    denominations = items,
                    selectedIndex = if (buyNowItem != null) 0 else -1,
                ),
            )
        }
    }

    private fun initializeDenominations(denominationsResponse: GenericListResponse<GenericValueDenominationDto>) {
        initializeDenominationsFromList(denominationsResponse.data?.map { it.toDenominationItem() } ?: emptyList())
    }

    /**
     * The buy-now item comes first, with a "_buyNow" suffix so its id differs from the same
     * denomination if it is also listable. Then come the listable items in ascending amount order,
     * and items that are neither are left out.
     */
    private fun transformDenominationsToUiItems(list: List<DenominationItem>): List<DenominationUiItem> {
        // For example, 5000 listable, 1000 listable and 2000 buy-now only become [2000 buy-now,
        // 1000, 5000].
        val definedDenomination = list.firstOrNull { it.buyNow }
        val listableDenominations = list.filter { it.listable }.sortedBy { it.amount }

        return buildList {
            if (definedDenomination != null) {
                add(
                    DenominationUiItem(
                        "${definedDenomination.id}_buyNow",
                        definedDenomination.amount,
                        definedDenomination.currency,
                        Money(definedDenomination.amount, definedDenomination.currency).toStringWithDecimalsIfAny(),
                        null,
                        true,
                        true,
                        true,
                    ),
                )
            }

            listableDenominations.forEach { item ->
                add(
                    DenominationUiItem(
                        item.id,
                        item.amount,
                        item.currency,
                        Money(item.amount, item.currency).toStringWithDecimalsIfAny(),
                        item.description,
                        false,
                        false,
                        true,
                    ),
                )
            }
        }
    }

    /**
     * An index out of range is ignored. Tapping the selected buy-now item pays at once. Tapping
     * another selected item deselects it and resets the amount to 0, and tapping an unselected
     * item selects it and sets its amount.
     */
    private fun onDenominationSelected(index: Int, amount: Long) {
        val currentState = _uiState.value.denominationsState
        val denominationsList = currentState.denominations

        if (index < 0 || index >= denominationsList.size) return

        val isBuyNowItem = denominationsList[index].isBuyNow
        val isCurrentlySelected = currentState.selectedIndex == index

        if (isBuyNowItem && isCurrentlySelected) {
            sendPayment(StorePaymentAction.SendPayment(amount, lastRealLocation, null))
            return
        }

        // For example, with index 2 selected, tapping 2 gives -1 and amount 0, while tapping 3
        // gives 3 and that item's amount.
        val newSelectedIndex = if (isCurrentlySelected) -1 else index

        if (isCurrentlySelected) {
            setInitialAmount(Money(0, currency))
        } else {
            // The amount comes from the action, but the currency is the profile currency, not the
            // denomination's own currency.
            setInitialAmount(Money(amount, currency))
        }

        val newBuyNowState = newSelectedIndex >= 0 && denominationsList[newSelectedIndex].isBuyNow

        val updatedDenominations = denominationsList.mapIndexed { i, item ->
            item.copy(isSelected = i == newSelectedIndex)
        }
        _uiState.update {
            it.copy(
                denominationsState = it.denominationsState.copy(
                    denominations = updatedDenominations,
                    selectedIndex = newSelectedIndex,
                    isBuyNowSelected = newBuyNowState,
                ),
            )
        }
    }

    /**
     * A non-positive amount ends the call silently, with no event. The error lambda gets any
     * throwable from the request.
     */
    private fun sendPayment(action: StorePaymentAction.SendPayment) {
        run(viewModelScope, {
            _uiState.update { it.copy(isLoading = true) }

            val amount = action.amount
            if (amount <= 0) {
                _uiState.update { it.copy(isLoading = false) }
                return@run
            }

            // The stored installment number follows the action and becomes null when the action
            // carries no BNPL request.
            this@StorePaymentViewModel.installmentNumber = action.bnplDetailsRequest?.installmentNumber

            val store = _uiState.value.store

            // The block is checked before the network call, so a blocked payment never reaches the
            // repository.
            if (isPaymentBlocked(store)) {
                _events.send(StorePaymentEvent.PaymentBlocked)
                _uiState.update { it.copy(isLoading = false) }
                return@run
            }

            // The receiver is the id from the intent data, which onStoreLoaded does not change.
            val response = storeRepository.sendPayment(
                userLocation = action.location,
                realLocation = action.location,
                paymentType = "TO_BUSINESS",
                receiverId = paymentInfoFromIntent.data.id,
                amount = amount,
                currency = currency,
                token = currentIdempotentToken,
                qrCodeType = paymentData.qrCodeType,
                comment = null,
                primaryWallet = wallet,
                loyaltyRedeem = action.loyaltyRedeem,
                bnplDetailsRequest = action.bnplDetailsRequest,
            )

            val paymentResponse = PaymentResponseMapper.mapToPaymentResponseEntity(response)

            // Only an approved payment refreshes the profile and records analytics. The other
            // states only forward the response.
            when (paymentResponse.state) {
                PaymentUiModelState.Approved -> {
                    refreshProfile()
                    analytics.trackPayment(paymentResponse, PaymentCategory.C2B)
                    analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
                    PaymentAnalyticsUtils.clearPaymentAnalyticsData()
                    _events.send(StorePaymentEvent.PaymentSuccess(paymentResponse))
                }
                PaymentUiModelState.Pending -> {
                    _events.send(StorePaymentEvent.PaymentPending(paymentResponse))
                }
                PaymentUiModelState.Canceled -> {
                    _events.send(StorePaymentEvent.PaymentCanceled(paymentResponse))
                }
                else -> {
                    _events.send(StorePaymentEvent.PaymentError(paymentResponse))
                }
            }

            _uiState.update { it.copy(isLoading = false) }
            // The key is replaced only after a response has been handled. A thrown exception skips
            // this line, so the payment sent again after the PIN check keeps the same idempotency
            // key.
            currentIdempotentToken = UUID.randomUUID().toString()
        }) { throwable ->
            _uiState.update { it.copy(isLoading = false) }
            if (throwable is RalvivelLockedException) {
                // Locked account: the PIN check carries the payment, sent again once it passes
                this@StorePaymentViewModel.run(viewModelScope) {
                    // A payment that had no location falls back to lastRealLocation when it is
                    // sent again.
                    _events.send(
                        StorePaymentEvent.RequiredPinCheck(
                            PaymentAction.SendPayment(
                                action.amount, action.location ?: lastRealLocation, action.loyaltyRedeem, action.bnplDetailsRequest
                            )
                        )
                    )
                }
            } else {
                activityErrorHandler.invoke(BaseViewModel.ExceptionData(throwable))
            }
        }
    }

    /**
     * Blocking needs restrictions in the config, an account with the takeover flag set, and either
     * the store id in the blocked shop ids or any store category in the blocked categories.
     */
    private fun isPaymentBlocked(store: Store?): Boolean {
        val restrictions = sessionVariables.config.accountTakeoverRestrictions ?: return false
        val account = profileRepository.profileState.value?.account ?: return false
        if (!account.accountTakeoverRestriction) return false
        if (store?.id in restrictions.shopIds) return true
        return store?.categories?.any { it in restrictions.shopCategories } == true
    }

    /**
     * Runs in its own coroutine and is not awaited, so PaymentSuccess is sent before the refresh
     * finishes.
     */
    private fun refreshProfile() {
        run(viewModelScope) {
            storeRepository.getProfileMe(forceRefresh = true)
        }
    }

    /**
     * Keeps the field sent with the payment in step with the selection shown in the UI.
     */
    private fun updateWallet(walletType: PrimaryWalletType) {
        this.wallet = walletType
        _uiState.update {
            it.copy(
                walletState = it.walletState.copy(
                    selectedWallet = walletType.toPaymentWalletType(),
                ),
            )
        }
    }

    /**
     * The profile's primary wallet is kept only if it is eligible: enrolled, with a positive
     * available amount, and accepted by the store. Otherwise E_MONEY is used; a meal-voucher
     * primary wallet with 0 available, for example, falls back to E_MONEY.
     */
    private fun determineWalletState(hasMealVoucher: Boolean, hasWelfareBenefit: Boolean): WalletState {
        val profile = profileRepository.profileState.value

        val primaryWalletFromProfile = profile?.primaryWallet?.toPrimaryWalletType()

        val isMealVoucherEligible = isMealVoucherEligible(profile, hasMealVoucher)
        val isWelfareFringeEligible = isWelfareFringeEligible(profile, hasWelfareBenefit)

        val selectedWallet = when {
            primaryWalletFromProfile == PrimaryWalletType.MEAL_VOUCHER && isMealVoucherEligible ->
                PrimaryWalletType.MEAL_VOUCHER
            primaryWalletFromProfile == PrimaryWalletType.WELFARE_FRINGE && isWelfareFringeEligible ->
                PrimaryWalletType.WELFARE_FRINGE
            else -> PrimaryWalletType.E_MONEY
        }
        // This overwrites any wallet chosen earlier, including the one seeded in
        // initializeFromIntent.
        this@StorePaymentViewModel.wallet = selectedWallet

        // The dropdown depends only on enrolment in either service, not on what the store accepts.
        val isIconVisible = hasMealVoucherServiceActive(profile) || hasWelfareFringeServiceActive(profile)

        return WalletState(
            selectedWallet = selectedWallet.toPaymentWalletType(),
            showWalletSelector = true,
            showDropdown = isIconVisible,
        )
    }

    private fun isMealVoucherEligible(profile: Profile?, storeAcceptsMealVoucher: Boolean): Boolean {
        val hasMealVoucherAvailable = (profile?.mealVoucher?.totalAvailableAmount ?: 0L) > 0
        return hasMealVoucherServiceActive(profile) && hasMealVoucherAvailable && storeAcceptsMealVoucher
    }

    private fun isWelfareFringeEligible(profile: Profile?, storeAcceptsWelfareFringe: Boolean): Boolean {
        val hasAmount = (profile?.welfareFringe?.totalAvailableAmount ?: 0L) > 0
        return hasWelfareFringeServiceActive(profile) && hasAmount && storeAcceptsWelfareFringe
    }

    private fun PrimaryWalletType.toPaymentWalletType(): PaymentWalletType = when (this) {
        PrimaryWalletType.E_MONEY -> PaymentWalletType.Balance
        PrimaryWalletType.MEAL_VOUCHER -> PaymentWalletType.MealVoucher
        PrimaryWalletType.WELFARE_FRINGE -> PaymentWalletType.WelfareFringe
    }

    /**
     * Both mappings are exhaustive whens, so a new enum value fails to compile until it is mapped.
     */
    private fun Profile.PrimaryWalletType.toPrimaryWalletType(): PrimaryWalletType = when (this) {
        Profile.PrimaryWalletType.E_MONEY -> PrimaryWalletType.E_MONEY
        Profile.PrimaryWalletType.MEAL_VOUCHER -> PrimaryWalletType.MEAL_VOUCHER
        Profile.PrimaryWalletType.WELFARE_FRINGE -> PrimaryWalletType.WELFARE_FRINGE
    }

    /**
     * Returns null when the profile is missing, fees are disabled, or no overload fee exists. The
     * currency falls back to EUR.
     */
    private fun getFeeFromProfile(profile: Profile?): Money? {
        val p = profile ?: return null
        if (!p.isFeeEnabled) return null
        val fee = p.availability?.overload?.fee ?: return null
        val amount = fee.amount
        return Money(amount, p.account?.currency ?: "EUR")
    }

    /**
     * Four statuses count as active, FAILED included. A null profile or null BNPL data counts as
     * inactive.
     */
    private fun hasBnplServiceActive(profile: Profile?): Boolean {
        return profile?.bnpl?.status in listOf(
            Profile.BnplStatus.ONBOARDING,
            Profile.BnplStatus.IN_PROGRESS,
            Profile.BnplStatus.COMPLETED,
            Profile.BnplStatus.FAILED,
        )
    }

    private fun hasMealVoucherServiceActive(profile: Profile?): Boolean {
        return profile?.mealVoucher?.status == Profile.MealVoucherStatus.ENROLLED
    }

    private fun hasWelfareFringeServiceActive(profile: Profile?): Boolean {
        return profile?.welfareFringe?.status == Profile.WelfareFringeStatus.ENROLLED
    }

    /**
     * A negative availability is clamped to 0, which hides the row. For example, 15000 is shown
     * formatted without decimals, and the label appears only when no BNPL service is active.
     */
    private fun calculateMaxSpendState(): MaxSpendState {
        val profile = profileRepository.profileState.value
        val maxAvailabilityAmount = (profile?.availability?.maxAvailability ?: 0L).coerceAtLeast(0L)

        if (maxAvailabilityAmount <= 0) {
            return MaxSpendState(
                showMaxSpend = false,
                maxSpendFormatted = "",
                showLabel = true,
            )
        }

        val formattedMaxAmount = Money(maxAvailabilityAmount, currency)
            .toStringWithDecimals(minDecimals = 0, maxDecimals = 0)
        val isBalance = !hasBnplServiceActive(profile)

        return MaxSpendState(
            showMaxSpend = true,
            maxSpendFormatted = formattedMaxAmount,
            showLabel = isBalance,
        )
    }

    /**
     * Does nothing if the value is unchanged. Turning redemption on pins previousAmount to the
     * current amount, so the next emission of the same amount does not clear the redemption in
     * collectAmountChanges.
     */
    fun setRedeemLoyalty(redeem: Boolean) {
        if (redeemLoyalty != redeem) {
            redeemLoyalty = redeem
            if (redeem) {
                previousAmount = paymentUiState.value.amount.toCents()
                _paymentUiState.update {
                    it.copy(discountedAmount = Money(loyaltyDiscountedAmount, currency))
                }
            } else {
                _paymentUiState.update { it.copy(discountedAmount = null) }
            }
        }
    }

    /**
     * For a non-negative threshold, the second test implies the first. For example, with balance
     * 1000 and threshold 2500, an amount of 3000 gives -2000, which is false, and 4000 gives
     * -3000, which is true. An override always returns false.
     */
    private fun shouldShowBusinessUpFlow(
        cents: Long,
        balance: Long,
        businessUpFeeThreshold: Long,
        availabilityOverride: Boolean,
    ): Boolean {
        if (availabilityOverride) return false
        return cents > balance && (balance - cents) < -businessUpFeeThreshold
    }

    companion object {
        /**
         * The debounce delay in milliseconds before a discount preview request is made.
         */
        private const val LOYALTY_DEBOUNCE_MS = 300L
    }
}
