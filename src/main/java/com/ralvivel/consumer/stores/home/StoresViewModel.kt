/*
 * Runs the stores home screen. It publishes a StoresState through uiState and one-shot StoreEvent
 * values through a channel. Every user action arrives through onUser. Resume starts the long-lived
 * collectors once, rebuilds the filter map and resolves the device location. LoadMore pages stores
 * into the stores flow. collectStores combines that flow with selectedFilter to build the visible
 * list and the session cache. getStoreCampaign rewrites the same flow with discounts, so each
 * chunk re-runs the combine. getStores needs a location first; without one it waits and asks for
 * one instead of fetching.
 */
package com.ralvivel.consumer.stores.home

import android.app.Activity
import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.ralvivel.commons.getCgmCampaign
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.appbar.HeaderPopupOption
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver
import com.ralvivel.consumer.contentcard.models.ContentCardLocation
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.data.isBenefitSuggestionAvailable
import com.ralvivel.consumer.data.isMVSuggestionAvailable
import com.ralvivel.consumer.data.shouldShowBenefitFilter
import com.ralvivel.consumer.data.shouldShowMVFilter
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.extensions.toMapBundle
import com.ralvivel.consumer.location.SatisLocationManager
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.PermissionEnum
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreCampaign
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.stores.StoreAnalytics
import com.ralvivel.consumer.stores.data.toUiStore
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.domain.usecases.GetStoresUseCase
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.home.models.StoresState
import com.ralvivel.consumer.stores.home.models.UiStore
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.active.addCampaignsDiscounts
import com.ralvivel.customer.appdata.active.formatAddressCitySingleLine
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.shared.core.api.models.LoyaltyStatus
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.MainInsetsProvider
import com.ralvivel.shared.main.api.models.MainUiEvent
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Only the application component, error handler and saved state arrive through the constructor;
 * every other dependency is field-injected by the stores component in init.
 */
class StoresViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    private val appContext get() = applicationComponent.applicationContext()

    /**
     * Read from the session on every access rather than cached, so it can be null and can change
     * between calls.
     */
    private val profile: ProfileMeResponse?
        get() = sessionVariables.profile.current

    @Inject
    lateinit var contentCardsObserver: ContentCardsLifecycleObserver

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var authRepository: OldAuthRepository

    @Inject
    lateinit var analytics: StoreAnalytics

    @Inject
    lateinit var mainEventBus: MainEventBus

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    @Inject
    lateinit var mainInsetsProvider: MainInsetsProvider

    @Inject
    @Named("CurrentCountry")
    lateinit var currentCountry: String

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var getStoresUseCase: GetStoresUseCase

    /**
     * Kept so getCategories can skip a duplicate request and getStores can join the fetch before
     * loading stores.
     */
    private var categoriesJob: Job? = null
    private var storesJob: Job? = null
    /**
     * Resume can arrive many times per view model, so this guard makes sure the store, main-event
     * and insets collectors are launched only once.
     */
    private var collectorsStarted = false
    /**
     * Pagination state: once hasMore is false getStores returns at once; refreshData resets both
     * fields.
     */
    private var hasMore = true
    /**
     * Id of the last store fetched, sent as the cursor for the next page; null asks for the first
     * page.
     */
    private var startingAfter: String? = null

    private val _uiState = MutableStateFlow(StoresState())
    val uiState: StateFlow<StoresState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects; receiveAsFlow
     * hands each event to a single collector.
     */
    private val _events = Channel<StoreEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Unfiltered domain stores, written by pagination, cache restore, refresh and discount updates
     * alike; the UI list is always derived from it.
     */
    private val stores = MutableStateFlow<List<Store>>(emptyList())
    /**
     * Null means no filter is active and applyFilter returns the whole list.
     */
    private val selectedFilter = MutableStateFlow<StoreFilterType?>(null)

    /**
     * The setter mirrors every new value into the session so Resume can restore it after the view
     * model is recreated.
     */
    private var location: Location? = null
        set(value) {
            field = value
            sessionVariables.lastLocation = value
        }
    private val locationManager by lazy {
        SatisLocationManager(appContext)
    }

    init {
        // Must run before anything else in init, since the calls below use lateinit fields that
        // would throw if read uninitialised.
        DaggerStoresComponent.factory().create(applicationComponent).inject(this)

        // Started early so the getStores coroutine can join this job before its first page.
        getCategories()

        run(viewModelScope) {
            flexbenRepository.getProfile()
        }

        contentCardsObserver.init(ContentCardLocation.STORE_PAGE)
    }

    fun onUser(action: StoreAction) {
        when (action) {
            is StoreAction.Resume -> {
                run(viewModelScope) {
                    if (!collectorsStarted) {
                        collectorsStarted = true
                        collectStores()
                        observeHomeUiEvents()
                        observeHomeInsetsProvider()
                    }
                    // Filters are rebuilt on every Resume because the session flags and profile
                    // can change while the screen is hidden.
                    addStoreFilters()
                    // Restores the previous location before getUserLocation, which compares the
                    // new fix with it.
                    location = sessionVariables.lastLocation
                    getUserLocation()
                }
            }

            is StoreAction.LoadMore -> {
                // After recreation, the first LoadMore shows the session cache instead of calling
                // the network. The cursor is set to the last cached id so the next LoadMore
                // continues after it.
                if (stores.value.isEmpty() && sessionVariables.cachedStores.isNotEmpty()) {
                    stores.value = sessionVariables.cachedStores.toList()
                    startingAfter = stores.value.lastOrNull()?.id
                } else {
                    getStores()
                }
            }

            is StoreAction.FilterClicked -> {
                viewModelScope.launch {
                    handleFilterClicked(action.filter)
                }
            }

            is StoreAction.Refresh -> getUserLocation(true)

            StoreAction.ClickOnSearch -> {
                viewModelScope.launch {
                    analytics.searchStores()
                    startingAfter = null
                    _events.send(StoreEvent.GoToSearch(location))
                }
            }

            StoreAction.ClickInvite -> {
                viewModelScope.launch {
                    analytics.clickInvitationBanner(true)
                    _events.send(StoreEvent.ShowInviteBottomSheet)
                }
            }

            is StoreAction.ResultFromSearch -> {
                manageResultFromSearch(action.resultCode, action.store)
            }

            is StoreAction.StoreItemClicked -> {
                viewModelScope.launch {
                    onStoreItemClicked(action.store)
                }
            }

            is StoreAction.StoreImageClicked -> {
                viewModelScope.launch {
                    analytics.openShopDetails()
                    // The event needs the domain Store, so it is looked up by id; if the store is
                    // no longer in the list, nothing is sent.
                    stores.value.firstOrNull { it.id == action.store.id }?.let {
                        _events.send(StoreEvent.GoToStoreDetail(it))
                    }
                }
            }

            StoreAction.CountdownBannerFinished -> {
                viewModelScope.launch {
                    // Passes REPLACE as the existing-work policy, while refreshData calls the same
                    // extension with its default.
                    workManager.getCgmCampaign(ExistingWorkPolicy.REPLACE)
                }
            }

            is StoreAction.FiltersFromDeepLink -> {
                // Deep-link flags are written to the session first because addStoreFilters reads
                // its values and the selected filter from there.
                sessionVariables.isCashbackEnabled = action.isCashbackEnabled
                sessionVariables.isBenefitEnabled = action.isBenefitsEnabled
                sessionVariables.isMealVoucherEnabled = action.isMealVoucherEnabled
                sessionVariables.isBnplEnabled = action.isBnplEnabled
                addStoreFilters()
            }

            is StoreAction.BnplTooltipDismissed -> preferences.showBnplTooltip = false

            is StoreAction.OnContentCardClicked -> contentCardsObserver.logClick()
            is StoreAction.OnContentCardDismissed -> contentCardsObserver.dismiss()
            is StoreAction.HeaderPopupShown -> {
                analytics.trackHeaderContextMenuTitleClicked(action.isCollapsed)
            }

            is StoreAction.HeaderPopupOptionClicked -> {
                viewModelScope.launch {
                    // Option types not listed fall through to the empty branch and send nothing.
                    when (action.option.type) {
                        HeaderPopupOption.Type.BALANCE -> {
                            analytics.storesContextMenuBalance()
                            _events.send(StoreEvent.GoToBudget)
                        }

                        HeaderPopupOption.Type.SAVINGS -> {
                            analytics.storesContextMenuSavings()
                            _events.send(StoreEvent.GoToSavings)
                        }

                        HeaderPopupOption.Type.MEAL_VOUCHERS -> {
                            analytics.storesContextMenuMealVouchers()
                            _events.send(StoreEvent.GoToMealVouchers)
                        }

                        HeaderPopupOption.Type.BENEFITS -> {
                            _events.send(StoreEvent.GoToBenefits)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun collectStores() {
        // Re-runs whenever stores or selectedFilter emits. The cache is written only with
        // non-empty, unfiltered lists, so an emptied stores flow leaves the last cache in place.
        // The loyalty status is matched by enum name; a null profile or an unknown name gives
        // null.
        combine(stores, selectedFilter) { stores, filterType ->
            if (stores.isNotEmpty()) {
                sessionVariables.cachedStores.clear()
                sessionVariables.cachedStores.addAll(stores)
            }

            val uiStores = stores.map { store ->
                val currentLoyaltyStatus =
                    LoyaltyStatus.values()
                        .firstOrNull { it.name == (profile?.loyalty?.status ?: "") }
                store.toUiStore(appContext, currentLoyaltyStatus)
            }.run {
                applyFilter(this, filterType)
            }

            // Read on each emission, so a dismissed tooltip disappears the next time the stores or
            // filter change.
            val showBnplTooltip = preferences.showBnplTooltip
            // The two empty flags never hold together. With CASHBACK and no matches only
            // showEmptyCashback is set; other empty results set showEmptyNearbyStores, but not
            // while a page is still loading.
            _uiState.update { currentState ->
                currentState.copy(
                    stores = uiStores,
                    showEmptyCashback = filterType == StoreFilterType.CASHBACK && uiStores.isEmpty(),
                    showEmptyNearbyStores = uiStores.isEmpty()
                            && !currentState.isPaginating
                            && filterType != StoreFilterType.CASHBACK,
                    showBnplToolTip = showBnplTooltip
                )
            }
        }.distinctUntilChanged().launchIn(viewModelScope)
    }

    /**
     * Only tab reselection and new intents are forwarded as screen events; all other bus events
     * are ignored.
     */
    private fun observeHomeUiEvents() {
        run(viewModelScope) {
            mainEventBus.events.collect { event ->
                when (event) {
                    MainUiEvent.TabItemReselected -> _events.send(StoreEvent.ScrollToTop)
                    is MainUiEvent.NewIntentReceived -> _events.send(StoreEvent.NewIntentReceived(event.extrasJson.toMapBundle()))
                    else -> {}
                }
            }
        }
    }

    private fun observeHomeInsetsProvider() {
        run(viewModelScope) {
            // Only the top inset is used, as status bar padding.
            mainInsetsProvider.windowInsets.collect { insets ->
                _uiState.update { it.copy(statusBarPadding = insets.top) }
            }
        }
    }

    /**
     * Works as a single-select toggle. Example: from {CASHBACK=false, BENEFITS=true}, clicking
     * CASHBACK gives {CASHBACK=true, BENEFITS=false}. Clicking it again sets everything false and
     * selectedFilter becomes null.
     */
    private suspend fun handleFilterClicked(filterType: StoreFilterType) {
        val currentFilters = uiState.value.filters.toMutableMap()
        // A filter missing from the map counts as off. Clicking it then turns every shown filter
        // off, because the loop below only visits existing keys.
        val wasEnabled = currentFilters[filterType] == true
        val isNowChecked = !wasEnabled

        analytics.trackStoreFilterChanged(filterType, isNowChecked)

        // The suggestion sheets are offered only when a filter is being turned on, never when it
        // is turned off.
        if (isNowChecked) {
            when (filterType) {
                StoreFilterType.MEAL_VOUCHERS -> {
                    if (sessionVariables.isMVSuggestionAvailable(currentCountry)) {
                        _events.send(StoreEvent.ShowSuggestMealVouchersBottomSheet)
                    }
                }

                StoreFilterType.BENEFITS -> {
                    if (sessionVariables.isBenefitSuggestionAvailable(currentCountry)) {
                        _events.send(StoreEvent.ShowSuggestBenefitsBottomSheet)
                    }
                }

                else -> Unit
            }
        }

        currentFilters.keys.forEach {
            currentFilters[it] = it == filterType && isNowChecked
        }

        // Filters not shown to this user are absent from the map, so getOrDefault stores false for
        // them in the session.
        sessionVariables.isCashbackEnabled = currentFilters.getOrDefault(StoreFilterType.CASHBACK, false)
        sessionVariables.isMealVoucherEnabled = currentFilters.getOrDefault(StoreFilterType.MEAL_VOUCHERS, false)
        sessionVariables.isBenefitEnabled = currentFilters.getOrDefault(StoreFilterType.BENEFITS, false)
        sessionVariables.isBnplEnabled = currentFilters.getOrDefault(StoreFilterType.BNPL, false)

        _uiState.update { it.copy(filters = currentFilters.toMap()) }

        // At most one entry is true after the loop, so this is the clicked filter or null.
        selectedFilter.value = currentFilters.entries.firstOrNull { it.value }?.key
    }

    /**
     * The map holds only filters available to this user, with values restored from the session
     * flags. mutableMapOf keeps insertion order, so if several flags are true, the first in the
     * order BNPL, CASHBACK, MEAL_VOUCHERS, BENEFITS becomes selectedFilter.
     */
    private fun addStoreFilters() {
        val filters = mutableMapOf<StoreFilterType, Boolean>()

        if (sessionVariables.profile.hasBnplServiceActive()) {
            filters[StoreFilterType.BNPL] = sessionVariables.isBnplEnabled
        }

        // The country is uppercased before the whitelist lookup, so a lowercase country code still
        // matches.
        if (sessionVariables.config.cashbackFilterCountriesWhitelist.contains(currentCountry.uppercase()) &&
            !sessionVariables.profile.isUserInvolvedInLoyaltyProgram()
        ) {
            filters[StoreFilterType.CASHBACK] = sessionVariables.isCashbackEnabled
        }

        if (sessionVariables.shouldShowMVFilter(currentCountry)) {
            filters[StoreFilterType.MEAL_VOUCHERS] = sessionVariables.isMealVoucherEnabled
        }

        if (sessionVariables.shouldShowBenefitFilter(currentCountry)) {
            filters[StoreFilterType.BENEFITS] = sessionVariables.isBenefitEnabled
        }

        _uiState.update { it.copy(filters = filters.toMap()) }

        selectedFilter.value = filters.entries.firstOrNull { it.value }?.key
    }

    private fun getUserLocation(refresh: Boolean = false) {
        run(viewModelScope) {
            val currentLocation = location

            // Without permission or GPS, loading stops and permission is reported as denied; the
            // stored location is left as it was.
            if (!userPermissionManager.hasLocation() || !locationManager.isGpsEnabled()) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        locationPermissionGranted = false,
                    )
                }
                return@run
            }

            if (currentLocation != null) {
                if (refresh) {
                    _uiState.update { it.copy(isRefreshing = true) }
                    // An explicit refresh takes a fresh fix and then discards all loaded stores so
                    // paging starts again from there.
                    location = locationManager.getCurrentLocation()
                    refreshData()
                    _uiState.update { it.copy(isRefreshing = false) }
                } else {
                    location = locationManager.getLastLocation()
                    // distanceTo returns metres. Example: a move of 300 m triggers refreshData, a
                    // move of 100 m keeps the list, and a null new fix counts as 0 m, so no
                    // refresh.
                    if ((location?.distanceTo(currentLocation) ?: 0F) > 250F) {
                        refreshData()
                    }
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            locationPermissionGranted = true,
                        )
                    }
                }
            } else {
                // With no earlier location, only a fix is taken; stores are not cleared, and pages
                // load through LoadMore. A refresh request also ends up here when no location is
                // stored.
                _uiState.update {
                    it.copy(isLoading = true)
                }
                location = locationManager.getLastLocation()
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        locationPermissionGranted = true,
                    )
                }
            }
        }
    }

    private fun getCategories() {
        // Returns while a fetch is still running, so repeated refreshes do not stack requests.
        if (categoriesJob?.isActive == true) return

        categoriesJob = run(
            viewModelScope,
            action = {
                sessionVariables.categories = authRepository.getCategories()
            },
            onError = { }
        )
    }

    /**
     * Resets paging and empties the stores flow. The combine then shows an empty list, and the
     * next getStores uses the first-page size of 10.
     */
    private fun refreshData() {
        sessionVariables.cachedStores.clear()
        sessionVariables.loyalty.clear()
        hasMore = true
        startingAfter = null
        stores.value = emptyList()
        workManager.getCgmCampaign()
        getCategories()
    }

    private fun manageResultFromSearch(resultCode: Int, storeItem: Store) {
        run(viewModelScope) {
            // Only an OK result from search leads to payment; any other result code is ignored.
            if (resultCode == Activity.RESULT_OK) {
                navToPayment(storeItem)
            }
        }
    }

    /**
     * Routes by payment type: detail screens, the QR scanner and offline QR each get their own
     * event, and every other type goes straight to payment.
     */
    private suspend fun onStoreItemClicked(store: UiStore) {
        analytics.trackStoreItemClicked(store.id)

        val selectedStore = stores.value.firstOrNull { it.id == store.id } ?: return

        when (selectedStore.paymentType) {
            StorePaymentType.SHOP_DETAILS, StorePaymentType.SHOP_DETAILS_NO_PAY -> _events.send(
                StoreEvent.GoToStoreDetail(
                    selectedStore
                )
            )

            StorePaymentType.QR_CODE, StorePaymentType.QR_CODE_PLUS_KEYPAD -> _events.send(
                StoreEvent.GoToQrScannerWithStore(
                    selectedStore
                )
            )

            StorePaymentType.HOTP_QRCODE, StorePaymentType.HOTP_QRCODE_PLUS_KEYPAD -> _events.send(
                StoreEvent.GoToQrOfflineWithStore(
                    selectedStore
                )
            )

            else -> {
                // Blocked when the profile has underage enabled and the store does not explicitly
                // ALLOW it; a null permissions object counts as not allowed. Search results skip
                // this check and pass null.
                val isForbiddenForUnderage = profile?.isEnabledUnderage() == true && selectedStore.permissions?.underage != PermissionEnum.ALLOW
                navToPayment(selectedStore, isForbiddenForUnderage)
            }
        }
    }

    private suspend fun navToPayment(store: Store, isForbiddenForUnderage: Boolean? = null) {
        val type = PaymentType.Store
        val options = PaymentOptions(
            availabilityOverride = store.availabilityOverride,
            isForbiddenForUnderage = isForbiddenForUnderage,
        )
        // Arguments are positional; a missing id or name becomes an empty string.
        val data = PaymentData(
            store.id ?: "",
            store.name ?: "",
            null,
            store.imageUrl,
            store,
            store,
            store.id ?: "",
        )
        val paymentInfo = PaymentInfo(type, options, data)

        // The description is set after construction, from the formatted address; if formatting
        // gives null it is an empty string.
        paymentInfo.data.description = store.formatAddressCitySingleLine(appContext) ?: ""

        _events.send(StoreEvent.GoToPayStore(paymentInfo))
    }

    private fun getStores() {
        // Allows one page request at a time and stops once the server has reported no more pages.
        if (storesJob?.isActive == true || hasMore.not()) return

        storesJob = run(viewModelScope) {
            // The completion handler below clears isPaginating again, even when the job returns
            // early or is cancelled.
            _uiState.update { it.copy(isPaginating = true) }
            // Waits for any categories fetch still running, so the categories are loaded before
            // stores are mapped.
            categoriesJob?.join()

            val latestLocation = location

            // With no location yet, it waits LOCATION_RETRY_DELAY and then requests one. hasMore
            // is left unchanged, so a later LoadMore can try again.
            if (latestLocation == null) {
                delay(LOCATION_RETRY_DELAY)
                getUserLocation(true)
                return@run
            }

            val (fetchedStores, pagingHasNext) = withContext(Dispatchers.IO) {
                // Page size: small on first load, bigger with an active filter, otherwise from config
                val limit = when {
                    // Example: the first page asks for 10; later pages ask for 50 with a filter
                    // active, otherwise the configured count or 20.
                    stores.value.isEmpty() -> 10
                    selectedFilter.value != null -> 50
                    else -> sessionVariables.config.storesResultCount ?: 20
                }
                getStoresUseCase(latestLocation, limit, startingAfter)
            }
            // New stores are appended, and duplicates by id keep the earlier copy. Paging stops
            // when the server says there are no more or returns an empty page.
            stores.update { current -> (current + fetchedStores).distinctBy { it.id } }.also {
                hasMore = pagingHasNext && fetchedStores.isNotEmpty()
                // The cursor moves to the page's last id. If that id equals the current cursor, or
                // the page is empty, the cursor becomes null.
                startingAfter = fetchedStores.lastOrNull()?.id.let { id ->
                    if (id != startingAfter) {
                        id
                    } else {
                        null
                    }
                }
            }
            _uiState.update { it.copy(isPaginating = false) }
            // Discounts are requested only for the ids in this page, not for the whole list.
            getStoreCampaign(fetchedStores.mapNotNull { it.id })
        }
        storesJob?.invokeOnCompletion { _uiState.update { it.copy(isPaginating = false) } }
    }

    /**
     * Ids are sent in chunks of 10. Each chunk's discounts are applied to every store in the list,
     * and stores with no match in that chunk get null. Example: 25 ids give chunks 0, 1 and 2, and
     * (25-1)/10 = 2, so the pause runs after chunks 0 and 1 but not after the last one.
     */
    private fun getStoreCampaign(storeIds: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isLoadingCampaigns = true) }
                storeIds.chunked(10).forEachIndexed { index, chunk ->
                    val discounts = retry { activeRepository.checkDiscountsForStores(chunk).data ?: emptyList() }
                    // Each update re-emits the stores flow, so discounts appear on screen chunk by
                    // chunk.
                    stores.update { storeList ->
                        storeList.map { store ->
                            val discount = discounts.firstOrNull { it.shopId == store.id }
                            store.addCampaignsDiscounts(
                                discount,
                                sessionVariables.config.discounts?.prominentStylePercentageThreshold ?: 0,
                                sessionVariables.config.discounts?.prominentStyleAmountThreshold ?: 0
                            )
                        }
                    }
                    // Short pause between discount requests
                    if (index < (storeIds.size - 1) / 10) {
                        delay(100)
                    }
                }
            } catch (ex: Exception) {
            } finally {
                // Clears the campaigns loading flag whether the chunks finish or stop on an
                // exception.
                _uiState.update { it.copy(isLoadingCampaigns = false) }
            }
        }
    }

    /**
     * Filters the already-mapped UI list. For CASHBACK, a store passes only if it has at least one
     * campaign that is not TARGET, so stores with no campaigns, or only TARGET ones, are dropped.
     */
    private fun applyFilter(uiStores: List<UiStore>, filter: StoreFilterType?): List<UiStore> =
        when (filter) {
            StoreFilterType.CASHBACK -> {
                uiStores.filter { it.campaigns.any { c -> c.type != StoreCampaign.Type.TARGET } }
            }

            StoreFilterType.MEAL_VOUCHERS -> {
                uiStores.filter { it.mealVouchersEnabled }
            }

            StoreFilterType.BENEFITS -> {
                uiStores.filter { it.benefitsEnabled }
            }

            StoreFilterType.BNPL -> {
                uiStores.filter { it.bnplEnabled }
            }

            else -> uiStores
        }

    companion object {
        /**
         * Milliseconds, passed to delay before getStores asks for a location again.
         */
        const val LOCATION_RETRY_DELAY = 5000L
    }
}
