package com.ralvivel.consumer.stores.search

import android.location.Address
import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.data.shouldShowBenefitFilter
import com.ralvivel.consumer.data.shouldShowMVFilter
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.location.SatisLocationManager
import com.ralvivel.consumer.models.CategoryResponse
import com.ralvivel.consumer.models.dto.store.StorePromotionDto
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.PermissionEnum
import com.ralvivel.consumer.models.stores.StoreCampaign
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.stores.StoreAnalytics
import com.ralvivel.consumer.stores.categories.CategoryItem
import com.ralvivel.consumer.stores.categories.toCategoryItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.data.toStore
import com.ralvivel.consumer.stores.data.toUiStore
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.domain.StoreRepository
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.home.models.UiStore
import com.ralvivel.consumer.stores.presentation.formatAddressForList
import com.ralvivel.consumer.stores.search.models.StoreSearchAction
import com.ralvivel.consumer.stores.search.models.StoreSearchEvent
import com.ralvivel.consumer.stores.search.models.StoreSearchState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.active.formatAddressCitySingleLine
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.customer.utils.GeocoderUtils
import com.ralvivel.shared.core.api.models.LoyaltyStatus
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.days

class StoreSearchViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    // Dependencies
    @Inject
    lateinit var storeRepository: StoreRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var authRepository: OldAuthRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var geocoderUtils: GeocoderUtils

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    @Inject
    lateinit var analytics: StoreAnalytics

    @Inject
    @Named("CurrentCountry")
    lateinit var currentCountry: String

    // Navigation arguments - passed through SavedStateHandle
    private val selectedCategoriesFromNavigationArgs =
        savedStateHandle.get<Array<String>?>("CATEGORIES")
    private val searchQueryFromNavigationArgs =
        savedStateHandle.get<String>("Query")
    private val currentGpsLocation =
        savedStateHandle.get<Location?>("LAST_LOCATION")

    // Location state
    private var currentLocation: Location? = currentGpsLocation

    // Lazy initialization for location manager
    private val locationManager by lazy {
        SatisLocationManager(appContext)
    }

    // Events channel for UI communication
    private val eventChannel = Channel<StoreSearchEvent>()
    val events: Flow<StoreSearchEvent> = eventChannel.receiveAsFlow()

    // Internal state
    internal val _state = MutableStateFlow(StoreSearchState())
    val state: StateFlow<StoreSearchState> = _state.asStateFlow()

    // Cached stores by id
    internal val cachedStores = MutableStateFlow<Map<String, StoreEntity>>(emptyMap())

    // IDs of the stores whose loyalty info still has to be fetched
    internal val storeIdsWithLoyaltyToBeFetched = MutableStateFlow<List<String>>(emptyList())

    // IDs of the stores whose loyalty info has already been fetched
    internal val storeIdsWithLoyaltyFetched = MutableStateFlow<Set<String>>(emptySet())

    // Async job references
    private var categoriesJob: Job? = null
    private var geocoderJob: Job? = null
    private var observersStarted = false

    private var cashback = mapOf<String, StorePromotionDto>()
    private var cashbackQueue = listOf<String>()

    /**
     * Starts true so the first load request is allowed to fetch.
     */
    private var hasMoreStores = true

    /**
     * Last store of the previous remote page, used as the pagination cursor.
     */
    private var lastRemoteStoreFetched: StoreEntity? = null

    internal val appContext by lazy { applicationComponent.applicationContext() }

    /**
     * Retrieves the current loyalty status of the user.
     *
     * Steps:
     *  - Safely fetches the current profile from session storage.
     *  - Falls back to an empty string if loyalty status is null.
     *  - Converts the status string into a [LoyaltyStatus] enum, or returns null if not found.
     */
    internal val loyaltyStatus: LoyaltyStatus? by lazy {
        // A missing profile or status becomes "", which matches no enum name and yields null.
        // Being lazy, it is read once per ViewModel instance.
        val status = sessionVariables
            .profile
            .current
            ?.loyalty?.status
            ?: ""
        enumValues<LoyaltyStatus>().firstOrNull { loyaltyStatus -> loyaltyStatus.name == status }
    }

    // Additional state for address
    internal var currentAddress: Address? = null

    init {
        // Inject dependencies
        DaggerStoresComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * Public handler for user-triggered actions from the UI.
     * Delegates to internal private methods depending on the action type.
     *
     * @param action The UI-triggered action that should be handled
     */
    fun onAction(action: StoreSearchAction) {
        when (action) {
            is StoreSearchAction.OnCategoryClick -> onCategoryClick(action.category)
            is StoreSearchAction.OnFilterClick -> onFilterClick(action.type)
            is StoreSearchAction.OnStoreClick -> onStoreClick(action.store)
            is StoreSearchAction.OnStoreImageClick -> onStoreImageClick(action.store)
            is StoreSearchAction.OnStoreOrCategorySearchQueryChanged -> onStoreOrCategorySearchQueryChanged(
                action.query
            )

            is StoreSearchAction.ManualLocationChanged -> onManuallySelectedAddress(action.address)
            is StoreSearchAction.OnLocationSearchQueryChanged -> onLocationSearchQueryChanged(action.query)

            // Clear actions reuse the change handlers with an empty string.
            StoreSearchAction.OnStoreOrCategorySearchClear -> onStoreOrCategorySearchQueryChanged("")
            StoreSearchAction.OnResetCategoriesClick -> clearCategorySelection()
            StoreSearchAction.OnConfirmCategoriesClick -> confirmCategorySelection()
            StoreSearchAction.OnCategoryItemClick -> showCategoriesBottomSheet()
            StoreSearchAction.OnLocationItemClick -> showLocationBottomSheet()
            StoreSearchAction.HideCategoriesBottomSheet -> hideCategoriesBottomSheet()
            StoreSearchAction.HideLocationBottomSheet -> hideLocationBottomSheet()
            // Resetting location and granting permission both rerun the GPS lookup.
            StoreSearchAction.OnResetLocationClick -> getUserLocation()
            StoreSearchAction.OnLocationSearchClear -> onLocationSearchQueryChanged("")
            StoreSearchAction.OnSearchFromMapClick -> navigateToMap()
            StoreSearchAction.OnBackClick -> navigateBack()
            // Pages are loaded for whatever location is currently selected.
            StoreSearchAction.LoadMoreStores -> loadMoreStores(_state.value.selectedLocation)
            StoreSearchAction.NavigateToSettings -> navigateToSettings()
            StoreSearchAction.OnLocationGranted -> getUserLocation()
            StoreSearchAction.Init -> init()
            StoreSearchAction.OnResume -> onResume()
        }
    }

    private fun init() {
        getStoreFilters()
        initCategories(selectedCategoriesFromNavArgs = selectedCategoriesFromNavigationArgs)
        initSearchQuery(storeQueryFromNavArgs = searchQueryFromNavigationArgs)
        // currentLocation still holds the navigation-argument location at this point.
        initAddress(currentGpsLocation = currentLocation)
    }

    private fun onResume() {
        if (!observersStarted) {
            observersStarted = true
            observeIsManualLocation()
            observeSelectedCategories()
            observeLocationSearchQuery()
            observeSelectedLocation()
            observeStoreAndCategorySearchQueryAndFiltersAndSelectedCategories()
            observeStores()
            observeStoreIdsWithLoyaltyToBeFetched()
        }
        getUserLocation()
        getStoreFilters()
    }

    /**
     * Listens to changes in [state.isManuallySelectedLocation].
     */
    private fun observeIsManualLocation() {
        run(viewModelScope) {
            _state
                .map { it.isManualLocation }
                .distinctUntilChanged()
                .collect { isManualLocation ->
                    // true selects the change string, false the current one.
                    val title = if (isManualLocation) {
                        appContext.getString(R.string.store_search_location_change)
                    } else {
                        appContext.getString(R.string.store_search_location_current)
                    }
                    _state.update { it.copy(locationItemTitle = title) }
                }
        }
    }

    /**
     * Listens for changes to the list of selected category tags.
     */
    private fun observeSelectedCategories() {
        run(viewModelScope) {
            _state
                .map { it.categories }
                .distinctUntilChanged()
                .collect { categories ->
                    val selectedCount = categories.count { it.selected }
                    // Two selected categories give the base title plus " (2)"; none gives the
                    // base title alone.
                    val title = if (selectedCount > 0) {
                        appContext.getString(R.string.store_categories_title) + " ($selectedCount)"
                    } else {
                        appContext.getString(R.string.store_categories_title)
                    }
                    _state.update { it.copy(categoryItemTitle = title) }

                    // An empty list leaves session categories untouched; otherwise any session
                    // category missing from the list becomes unselected.
                    if (categories.isNotEmpty()) {
                        sessionVariables.categories.forEach { category ->
                            category.selected = categories.find { it.tag == category.tag }?.selected ?: false
                        }
                    }
                }
        }
    }

    /**
     * Observes the user's location search input.
     *
     * Emissions are delayed with a `500ms` debounce.
     */
    private fun observeLocationSearchQuery() {
        run(viewModelScope) {
            _state
                .map { it.locationSearchQuery }
                .distinctUntilChanged()
                .onEach {
                    // Cancels the search in progress and marks the new results as loading.
                    geocoderJob?.cancel()
                    _state.update { it.copy(isSearchingAddresses = true) }
                }
                .debounce(500)
                .collect { findLocationsFromAddress(it) }
        }
    }

    /**
     * Observes changes to the user's selected location.
     *
     * Compares latitude/longitude so that only actual location changes are emitted,
     * and skips a missing location.
     */
    private fun observeSelectedLocation() {
        run(viewModelScope) {
            _state
                .map { it.selectedLocation }
                .distinctUntilChanged { old, new ->
                    old?.latitude == new?.latitude &&
                            old?.longitude == new?.longitude
                }
                .filterNotNull()
                .collect { location ->
                    // Clearing old stores and resetting hasMoreStores must come before
                    // loadMoreStores so loading restarts for the new location.
                    deleteOldLocalStores()
                    hasMoreStores = true
                    lastRemoteStoreFetched = null
                    _state.update { it.copy(showLoader = false, isFetchingStores = false) }
                    loadMoreStores(location)
                }
        }
    }

    /**
     * Observes the state for updates of the store list.
     */
    private fun observeStores() {
        run(viewModelScope) {
            _state
                .map { it.stores.map { store -> store.id } }
                .distinctUntilChanged()
                // Each emission replaces the pending list rather than adding to it.
                .collect { ids -> storeIdsWithLoyaltyToBeFetched.update { ids } }
        }
    }

    /**
     * Observes the IDs of the stores whose loyalty info still has to be fetched,
     * combined with the IDs already fetched.
     */
    private fun observeStoreIdsWithLoyaltyToBeFetched() {
        run(viewModelScope) {
            combine(
                storeIdsWithLoyaltyToBeFetched,
                storeIdsWithLoyaltyFetched
            ) { idsToFetch, idsAlreadyFetched ->
                idsToFetch to idsAlreadyFetched
            }.distinctUntilChanged().collect { (idsToFetch, idsAlreadyFetched) ->
                fetchLoyaltyForNewStores(idsToFetch.toSet() - idsAlreadyFetched)
            }
        }
    }

    /**
     * Observes combined changes to:
     *  - The search query (string, compared case-insensitively)
     *  - The selected category list (list<String>, compared as a set)
     *  - The selected store filters
     *  - The cached stores
     *
     * Emits exactly when **any one of these inputs** actually changes.
     */
    private fun observeStoreAndCategorySearchQueryAndFiltersAndSelectedCategories() {
        run(viewModelScope) {
            combine(
                _state,
                cachedStores
            ) { state, stores ->
                state to stores
            }.distinctUntilChanged { (old, oldStores), (new, newStores) ->
                old.storeOrCategorySearchQuery.lowercase() == new.storeOrCategorySearchQuery.lowercase() &&
                        old.selectedCategories().toSet() == new.selectedCategories().toSet() &&
                        old.filters == new.filters &&
                        oldStores == newStores
            }.collect { (storesState, cachedStores) ->
                val searchQuery = storesState.storeOrCategorySearchQuery
                val selectedCategories = storesState.selectedCategories()
                val activeFilters = storesState.filters
                // Categories are highlighted only while some are selected, not for the query text.
                val stores = cachedStores.values.map {
                    it.toStore().toUiStore(
                        context = appContext,
                        loyaltyStatus = loyaltyStatus,
                        query = searchQuery,
                        highlightCategories = selectedCategories.isNotEmpty()
                    )
                }
                // Filtering runs only for a non-empty query, a selected category or a filter set
                // to true; otherwise every store is shown.
                val storesToShow =
                    if (searchQuery.isNotEmpty() || selectedCategories.isNotEmpty() || activeFilters.any { it.value }) {
                        filterStoresByQueryOrCategoryOrFilter(stores, searchQuery, selectedCategories, activeFilters)
                    } else {
                        stores
                    }
                // The loader is hidden once ten or more stores are shown; with fewer, its current
                // value is kept.
                _state.update { currentUiState ->
                    currentUiState.copy(
                        stores = storesToShow,
                        showLoader = if (storesToShow.size >= MIN_STORES_BEFORE_STOP_LOADING) false else currentUiState.showLoader
                    )
                }
            }
        }
    }

    /**
     * Returns a nullable Boolean representing the enabled state of a specific store filter.
     *
     * This function determines whether a filter (e.g., CASHBACK, MEAL_VOUCHERS, etc.)
     * is both **user-eligible** and **enabled/disabled** according to server config
     * and the user's settings.
     *
     * Return semantics:
     * - `true`   → filter is eligible AND enabled
     * - `false`  → filter is eligible BUT disabled
     * - `null`   → filter is NOT eligible at all → it should be hidden in the UI
     *
     * @param type The filter type to evaluate.
     * @return A Boolean (enabled/disabled) or null (not eligible).
     */
    private fun getFilterValueOrNull(type: StoreFilterType): Boolean? {
        return when (type) {

            // Each branch returns null for a non-eligible user, which removes the chip from the
            // map.
            StoreFilterType.BNPL -> {
                val eligible = sessionVariables.profile.hasBnplServiceActive()
                val enabled = sessionVariables.isBnplEnabled
                if (eligible) enabled else null
            }

            StoreFilterType.CASHBACK -> {
                // Shown only if the country is in the whitelist and the user is neither
                // eligible nor enabled for the loyalty program
                val eligible = sessionVariables.config.cashbackFilterCountriesWhitelist
                    .contains(currentCountry.uppercase()) &&
                        !sessionVariables.profile.getUserEligibleForLoyaltyProgram() &&
                        !sessionVariables.profile.getUserEnabledForLoyaltyProgram()
                val enabled = sessionVariables.isCashbackEnabled
                if (eligible) enabled else null
            }

            StoreFilterType.MEAL_VOUCHERS -> {
                val eligible = sessionVariables.shouldShowMVFilter(currentCountry)
                val enabled = sessionVariables.isMealVoucherEnabled
                if (eligible) enabled else null
            }

            StoreFilterType.BENEFITS -> {
                val eligible = sessionVariables.shouldShowBenefitFilter(currentCountry)
                val enabled = sessionVariables.isBenefitEnabled
                if (eligible) enabled else null
            }
        }
    }

    /**
     * Populates the available store filters for the current user.
     *
     * For each supported filter type:
     *  - Filters are included only if the user is eligible (value != null).
     *  - The boolean value indicates whether the filter is active/enabled.
     *
     * The filter types are sorted by name to maintain deterministic ordering.
     */
    private fun getStoreFilters() {
        // Called from both init and onResume, so each resume resets chip states to the session
        // values, discarding taps from onFilterClick.
        _state.update { state ->
            val availableFilters = listOf(
                StoreFilterType.CASHBACK,
                StoreFilterType.MEAL_VOUCHERS,
                StoreFilterType.BENEFITS,
                StoreFilterType.BNPL
            ).sortedBy { it.name }.mapNotNull { type ->
                val value = getFilterValueOrNull(type) ?: return@mapNotNull null
                type to value
            }.toMap()

            state.copy(filters = availableFilters)
        }
    }

    /**
     * Hides the categories bottom sheet and resets the draft selection.
     *
     * This discards unsaved changes made in the draft, ensuring that the
     * category selection only persists if explicitly confirmed by the user.
     */
    private fun hideCategoriesBottomSheet() {
        // Closing always discards the draft; opening refills it from the applied categories.
        _state.update {
            it.copy(
                showCategoriesBottomSheet = false,
                categoriesDraft = emptyList()
            )
        }
    }

    /**
     * Shows the categories bottom sheet and enables editing mode.
     *
     * When opened, the current categories are duplicated into
     * [categoriesDraft] so the user can modify them without immediately
     * affecting the main search results.
     */
    private fun showCategoriesBottomSheet() {
        _state.update {
            it.copy(
                showCategoriesBottomSheet = true,
                categoriesDraft = it.categories.toList()
            )
        }
    }

    /**
     * Hides the location selection bottom sheet and resets temporary address input.
     *
     * Clears any partially typed address text and the address results
     * but does not change the applied location.
     */
    private fun hideLocationBottomSheet() {
        _state.update {
            it.copy(
                addresses = listOf(),
                showLocationBottomSheet = false,
                locationSearchQuery = ""
            )
        }
    }

    /**
     * Shows the location selection bottom sheet.
     */
    private fun showLocationBottomSheet() {
        _state.update {
            it.copy(showLocationBottomSheet = true)
        }
    }

    /**
     * Emits a navigation event requesting the UI to go back to the previous screen.
     */
    private fun navigateBack() {
        run(viewModelScope) {
            eventChannel.send(StoreSearchEvent.NavigateBack)
        }
    }

    /**
     * Handles when the user taps a category chip.
     *
     * Toggles the selection of the tapped category in the draft list.
     */
    private fun onCategoryClick(category: CategoryItem) {
        val currentDraft = _state.value.categoriesDraft

        // Matched by tag; a tag not in the draft leaves it unchanged.
        val updatedDraft = currentDraft.map {
            if (it.tag == category.tag) it.copy(selected = !it.selected) else it
        }

        _state.update {
            it.copy(categoriesDraft = updatedDraft)
        }
    }

    /**
     * Clears all selected categories without closing the bottom sheet.
     */
    private fun clearCategorySelection() {
        val currentDraft = _state.value.categoriesDraft

        // Deselects every tag but keeps the list, so the sheet still shows all categories.
        _state.update {
            it.copy(categoriesDraft = currentDraft.map { it.copy(selected = false) })
        }
    }

    /**
     * Confirms and applies the draft category selection to the main state.
     *
     * - Copies [categoriesDraft] into [categories]
     * - Closes the bottom sheet
     */
    private fun confirmCategorySelection() {
        // Categories must be applied before hiding, because hiding empties the draft; the reverse
        // order would apply an empty list.
        _state.update {
            it.copy(categories = it.categoriesDraft.toList())
        }
        hideCategoriesBottomSheet()
    }

    /**
     * Handles a filter chip toggle.
     *
     * If the filter is not active, it becomes the single "active" filter.
     * (Mutually exclusive behavior: only one filter can be enabled)
     */
    private fun onFilterClick(type: StoreFilterType) {
        _state.update { currentState ->

            val updatedFilterMap = currentState.filters.mapValues { false }.toMutableMap()

            // Every filter is switched off first; the tapped one is switched on only if it was off
            // and exists in the map, so tapping the active chip leaves none active and unknown
            // types change nothing.
            val isCurrentlyActive = _state.value.filters[type] ?: false

            if (!isCurrentlyActive && updatedFilterMap.keys.contains(type)) {
                updatedFilterMap[type] = true
            }

            currentState.copy(filters = updatedFilterMap)
        }
    }

    /**
     * Event triggered when the search text for stores or categories changes.
     */
    private fun onStoreOrCategorySearchQueryChanged(newText: String) {
        _state.update { it.copy(storeOrCategorySearchQuery = newText) }
    }

    /**
     * Updates the text typed into the location input field.
     */
    private fun onLocationSearchQueryChanged(query: String) {
        _state.update { it.copy(locationSearchQuery = query) }
    }

    /**
     * Sends an event instructing the UI to open the map screen.
     */
    private fun navigateToMap() {
        run(viewModelScope) {
            eventChannel.send(StoreSearchEvent.NavigateToMap)
        }
    }

    /**
     * Initializes the list of categories shown in the filter UI.
     *
     * Loads from cached session variables first — if empty, fetches remotely.
     * If category tags were passed through navigation arguments, they are marked as selected.
     */
    private fun initCategories(selectedCategoriesFromNavArgs: Array<String>?) {
        categoriesJob = run(viewModelScope) {
            var categories = sessionVariables.categories
            if (categories.isEmpty()) {
                // A failed fetch stores an empty list, which keeps the list empty so the next init
                // tries the remote call again.
                sessionVariables.categories = try {
                    authRepository.getCategories()
                } catch (_: Exception) {
                    // If not able to fetch categories, fall back to an empty list
                    listOf<CategoryResponse>()
                }
                categories = sessionVariables.categories
            }
            var uiModels = categories.map {
                it.toCategoryItem()
            }
            if (selectedCategoriesFromNavArgs != null) {
                uiModels = uiModels.map {
                    it.copy(selected = it.tag in selectedCategoriesFromNavArgs)
                }
            }
            _state.update {
                // The draft starts equal to the applied list so the sheet opens in sync.
                it.copy(
                    categories = uiModels,
                    categoriesDraft = uiModels
                )
            }

        }
    }

    /**
     * Applies initial search query coming from navigation arguments.
     */
    private fun initSearchQuery(storeQueryFromNavArgs: String?) {
        // Null keeps the current query; an empty string is still applied and clears it.
        if (storeQueryFromNavArgs != null)
            onStoreOrCategorySearchQueryChanged(storeQueryFromNavArgs)
    }

    /**
     * Builds a human-readable address string from a geocoded address object.
     */
    internal fun normalizeAddress(address: Address?): String {
        return when {
            // With featureName "12" and thoroughfare "Via Roma" this gives "12 Via Roma"; when
            // both are equal the result is featureName plus a trailing space. Otherwise
            // subAdminArea, adminArea, thoroughfare are tried in that order, and null gives "".
            address?.featureName != null -> address.featureName +
                    " " + if (address.thoroughfare != address.featureName &&
                address.thoroughfare != null
            ) address.thoroughfare else ""

            address?.subAdminArea != null -> address.subAdminArea
            address?.adminArea != null -> address.adminArea
            address?.thoroughfare != null -> address.thoroughfare
            else -> ""
        }
    }

    /**
     * Verifies whether the app has location permission and the GPS is enabled.
     */
    private fun isLocationPermissionGranted(): Boolean =
        userPermissionManager.hasLocation() && locationManager.isGpsEnabled()

    /**
     * Processes a manual location selection (from autocomplete or map).
     */
    private fun onManuallySelectedAddress(selectedItem: Address) {
        // Only latitude and longitude are copied; the provider string is just a label.
        val location = Location("Address").apply {
            latitude = selectedItem.latitude
            longitude = selectedItem.longitude
        }
        val formattedAddress = normalizeAddress(selectedItem)
        _state.update {
            it.copy(
                selectedLocation = location,
                isManualLocation = true,
                address = formattedAddress
            )
        }
        hideLocationBottomSheet()
    }

    /**
     * Initializes searching location based on the passed location
     *
     * By default, the current location.
     */
    private fun initAddress(currentGpsLocation: Location?) {
        // Once any location is selected this returns immediately, so later GPS fixes do not
        // replace it.
        if (_state.value.selectedLocation != null) return
        run(viewModelScope) {
            currentAddress = geocoderUtils.getAddressFromLocation(currentGpsLocation ?: return@run)
            onManuallySelectedAddress(currentAddress ?: return@run)
        }
    }

    /**
     * Fetches the list of geocoded address results for autocomplete.
     */
    internal fun findLocationsFromAddress(address: String?) {
        geocoderJob = run(viewModelScope) {
            // A blank query never reaches the geocoder; loading is cleared even when nothing
            // matched.
            val locations = if (address.isNullOrBlank()) emptyList() else geocoderUtils.getLocationsFromAddress(address).orEmpty()
            _state.update { it.copy(addresses = locations, isSearchingAddresses = false) }
        }
    }

    /**
     * Updates timestamps used for caching and sync logic.
     */
    private fun updateStoreLastUpdateTimestamp(store: StoreEntity) {
        // Epoch milliseconds, refreshed on every read from the DB.
        store.updated = System.currentTimeMillis()
    }

    /**
     * Calculates distance between each store location and the current selected location.
     * Required for sorting by proximity.
     */
    private fun updateStoreDistances(store: StoreEntity) {
        val lat: Double? = store.location?.latitude
        val lon: Double? = store.location?.longitude
        val currentLocation = _state.value.selectedLocation
        // Distance in metres from the selected location, not the GPS one; a store or selection
        // without coordinates gets -1.0, which sorts it ahead of every located store.
        val distance: Double =
            if (lat == null || lon == null || currentLocation == null) {
                -1.0
            } else {
                Location("db").also {
                    it.latitude = lat
                    it.longitude = lon
                }.let { currentLocation.distanceTo(it) }.toDouble()
            }
        store.currentDistanceToStore = distance
    }

    /**
     * Removes stale cached stores (older than 5 days).
     */
    internal fun deleteOldLocalStores() {
        run(viewModelScope) {
            val fiveDaysAgo = System.currentTimeMillis() - 5.days.inWholeMilliseconds
            storeRepository.deleteOldLocalStores(
                fiveDaysAgo
            )
        }
    }

    /**
     * Transforms raw category tags into a comma-separated human-readable string.
     */
    private fun normalizeStoreCategories(store: StoreEntity) {
        var categoriesString = ""
        // Tags with no matching session category are skipped; the separator goes only before later
        // names, e.g. tags resolving to "Food" and "Bar" give "Food, Bar", and no match gives "".
        store.categories.forEach { storeCategoryTag ->
            val category = sessionVariables.categories.find { storeCategoryTag == it.tag }
            if (category != null) {
                if (categoriesString.isNotNullOrEmpty())
                    categoriesString = "$categoriesString, "

                categoriesString += category.name
            }
        }
        store.categoriesString = categoriesString
    }

    /**
     * Formats address info for UI list display.
     */
    private fun formatStoreAddress(store: StoreEntity) {
        store.addressString = store.formatAddressForList()
    }

    /**
     * Inject loyalty data from session storage into the store entity.
     */
    private fun setStoreLoyaltyFromSessionVariables(store: StoreEntity) {
        // Loyalty is overwritten only when the session map holds this id; otherwise the store
        // keeps its current value.
        if (store.id in sessionVariables.loyalty)
            store.loyalty = sessionVariables.loyalty[store.id]
    }

    /**
     * Assigns cashback promotion to store or queues it for background fetch.
     */
    private fun addToCashbackQueue(store: StoreEntity) {
        // A known promotion is attached directly; otherwise the id is queued once, so repeated
        // reads never duplicate it.
        if (cashback.containsKey(store.id))
            store.cashback = cashback[store.id]
        else if (store.id !in cashbackQueue)
            cashbackQueue += store.id
    }

    private fun setStoreCampaigns(storeEntity: StoreEntity) {
        if (storeEntity.campaigns != null) {
            // If the store has a campaign of type "MINIMUM_AMOUNT",
            // reload the store and take its campaigns
            if (storeEntity.campaigns?.data?.find { it.type == "MINIMUM_AMOUNT" } != null) {
                run(
                    viewModelScope,
                    action = {
                        val store = activeRepository.getStore(
                            storeEntity.id
                        )
                        storeEntity.minCashback = true
                        storeEntity.campaigns = store.campaigns
                    },
                    onError = { }
                )
            }

        }
    }

    /**
     * Loads cached stores from the local DB, calculates distance,
     * and updates internal state caches.
     */
    private suspend fun getStoresFromDbSortedByDistance(selectedLocation: Location) {
        storeRepository.getLocalStores(
            selectedLocation.latitude,
            selectedLocation.longitude

        )
            .onEach { store ->
                updateStoreLastUpdateTimestamp(store)
                updateStoreDistances(store)
                normalizeStoreCategories(store)
                formatStoreAddress(store)
                setStoreLoyaltyFromSessionVariables(store)
                addToCashbackQueue(store)
                setStoreCampaigns(store)
            }
            .sortedBy { it.currentDistanceToStore }
            .also { stores ->
                cachedStores.update { stores.associateBy { it.id } }
                // The pending loyalty list is reset to every cached id, nearest first.
                storeIdsWithLoyaltyToBeFetched.update { stores.map { store -> store.id } }
            }
    }

    /**
     * Fetches remote store list and stores them locally in bulk.
     */
    private suspend fun fetchAndStoreInDbRemoteStores(
        selectedLocation: Location,
        startingAfterId: String?
    ) {
        val response = storeRepository.getStores(
            userLocation = selectedLocation,
            realLocation = currentGpsLocation,
            startingAfter = startingAfterId,
            limit = 50,
        )
        // A null page counts as empty, which also sets the cursor to null, so the next call passes
        // no startingAfterId.
        val stores = response.data ?: listOf()
        hasMoreStores = response.hasMore
        lastRemoteStoreFetched = stores.lastOrNull()
        storeRepository.setLocalStores(
            stores
        )
    }

    /**
     * Filters stores by search query, active categories, and selected filter chips.
     *
     * The method chains multiple filters in order:
     *   1. Applies store-level filters (cashback, meal vouchers, benefits, BNPL):
     *      a store is kept if it matches any enabled filter
     *   2. Applies category selection (if any categories selected)
     *   3. Applies text search on store name or category
     */
    internal fun filterStoresByQueryOrCategoryOrFilter(
        stores: List<UiStore>,
        query: String,
        selectedCategoryNames: List<String>,
        filters: Map<StoreFilterType, Boolean>
    ): List<UiStore> {

        // Enabled chips combine with OR: a store passes if it matches any one of them.
        val hasAnyFilterEnabled = filters.values.any { it }
        val cashbackEnabled = filters[StoreFilterType.CASHBACK] ?: false
        val mealVoucherEnabled = filters[StoreFilterType.MEAL_VOUCHERS] ?: false
        val benefitsEnabled = filters[StoreFilterType.BENEFITS] ?: false
        val bnplEnabled = filters[StoreFilterType.BNPL] ?: false

        // Step 1 — Apply user filter chips (any of them)
        val filtered1 =
            stores.filter { store -> // If at least one filter is enabled...

                if (hasAnyFilterEnabled) {

                    // Cashback:
                    //  - Store must have at least one campaign not of type TARGET.
                    val matchesCashback =
                        cashbackEnabled &&
                                store.campaigns.any { campaign -> campaign.type != StoreCampaign.Type.TARGET }

                    // Meal vouchers
                    val matchesMealVouchers =
                        mealVoucherEnabled && // MV-filter must be ON
                                store.mealVouchersEnabled // Store must support MV

                    // Benefits
                    val matchesBenefits =
                        benefitsEnabled && // Benefits-filter must be ON
                                store.benefitsEnabled // Store must support benefits

                    // BNPL
                    val matchesBnpl =
                        bnplEnabled && // BNPL-filter must be ON
                                store.bnplEnabled                // Store must support BNPL

                    matchesCashback || matchesMealVouchers || matchesBenefits || matchesBnpl
                } else {
                    // If NO filters are active → keep the store
                    true
                }
            }

        // Step 2 — Apply selected categories (tag -> normalized name)
        val filtered2 = if (selectedCategoryNames.isNotEmpty()) {
            // store.categories is one string here, so a selected name matches as a substring.
            filtered1.filter { store ->
                selectedCategoryNames.any { category ->
                    store.categories.contains(category)
                }
            }
        } else {
            filtered1
        }

        // Step 3 — Apply search text query (name or category)
        return if (query.isNotEmpty()) {
            // Case-insensitive substring match on name or category text.
            filtered2.filter { store ->
                store.name.lowercase().contains(query, ignoreCase = true) ||
                        store.categories.lowercase().contains(query, ignoreCase = true)
            }
        } else {
            filtered2
        }
    }

    /**
     * Loads additional stores for pagination from a specific location.
     *
     * This is triggered when:
     *  - The UI reaches the bottom of the list.
     *  - There are more stores available (hasMoreStores = true).
     *  - A location is selected.
     */
    internal fun loadMoreStores(selectedLocation: Location?) {
        // Without a selected location or once the last page is reached, nothing is fetched and
        // both loading flags are cleared.
        if (selectedLocation != null && hasMoreStores) {
            // Cursor is read before launching, so this request continues after the last store of
            // the previous page; null starts from the first page.
            val idToSkip = lastRemoteStoreFetched?.id
            viewModelScope.launch {
                try {
                    // Order matters: the remote page is written to the DB first, then the whole
                    // local set is re-read and sorted, so the new page merges with stores already
                    // cached.
                    _state.update { it.copy(isFetchingStores = true, showLoader = true) }
                    fetchAndStoreInDbRemoteStores(selectedLocation, idToSkip)
                    getStoresFromDbSortedByDistance(selectedLocation)
                    // isLoading stays true while more pages remain and is cleared only after the
                    // last page or on error; isUILoading is always cleared in finally.
                    if (!hasMoreStores) {
                        _state.update {
                            it.copy(
                                showLoader = false
                            )
                        }
                    }
                } catch (exception: Exception) {
                    activityErrorHandler(BaseViewModel.ExceptionData(exception))
                    _state.update {
                        it.copy(
                            showLoader = false
                        )
                    }
                } finally {
                    _state.update {
                        it.copy(
                            isFetchingStores = false
                        )
                    }
                }

            }
        } else {
            _state.update { it.copy(showLoader = false, isFetchingStores = false) }
        }
    }

    /**
     * Handles user click on a store card.
     *
     * Based on payment type, the function:
     *   - Converts the store to domain model
     *   - Builds the appropriate navigation event
     *   - Sends screen to payment, QR scanner, QR offline, or store details
     *
     * The store entity is fetched from cache and transformed into domain model before proceeding.
     */
    private fun onStoreClick(uiStore: UiStore) {
        analytics.trackStoreItemClicked(
            uiStore.id
        )

        // A store missing from the cache is ignored silently, with no event.
        val store = cachedStores.value[uiStore.id]?.toStore() ?: return
        // Only the listed payment types get dedicated screens; every other type opens the payment
        // flow.
        val event = when (store.paymentType) {
            StorePaymentType.SHOP_DETAILS, StorePaymentType.SHOP_DETAILS_NO_PAY -> {
                StoreSearchEvent.GoToStoreDetail(store)
            }

            StorePaymentType.QR_CODE, StorePaymentType.QR_CODE_PLUS_KEYPAD -> {
                StoreSearchEvent.GoToQrScannerWithStore(store)
            }

            StorePaymentType.HOTP_QRCODE, StorePaymentType.HOTP_QRCODE_PLUS_KEYPAD -> {
                StoreSearchEvent.GoToQrOfflineWithStore(store)
            }

            else -> {
                // True only when the profile has underage enabled and the store does not ALLOW
                // underage; a missing profile counts as false. This value is what fills
                // hotpAllowed.
                val warningUnderage =
                    (sessionVariables.profile.current?.isEnabledUnderage()
                        ?: false) && (store.permissions?.underage != PermissionEnum.ALLOW)
                val payment = PaymentInfo(
                    PaymentType.Store,
                    PaymentOptions(
                        availabilityOverride = store.availabilityOverride,
                        isForbiddenForUnderage = warningUnderage,
                    ),
                    PaymentData(
                        store.id ?: "",
                        store.name ?: "",
                        null,
                        uiStore.imageUrl,
                        store,
                        store,
                        store.id ?: "",
                    )
                ).apply {
                    // An address that cannot be formatted becomes an empty description.
                    data.description = store.formatAddressCitySingleLine(appContext) ?: ""
                }
                StoreSearchEvent.GoToPayStore(payment)
            }
        }
        // Sending suspends until the UI receives it, hence the coroutine.
        run(viewModelScope) { eventChannel.send(event) }
    }

    /**
     * Handles when the user taps on the store image instead of the full card.
     *
     * The store image click always opens the store details page.
     */
    private fun onStoreImageClick(uiStore: UiStore) {
        analytics.openShopDetails()

        val store = cachedStores.value[uiStore.id]?.toStore() ?: return
        run(viewModelScope) { eventChannel.send(StoreSearchEvent.GoToStoreDetail(store)) }
    }

    /**
     * Sends an event instructing the UI to open the app settings screen.
     */
    private fun navigateToSettings() {
        run(viewModelScope) {
            eventChannel.send(StoreSearchEvent.NavigateToSettings)
        }
    }

    /**
     * Fetches the user's current GPS location and triggers address initialization.
     *
     * The address is re-initialized only if the location moved more than 250 meters.
     */
    private fun getUserLocation() {
        val isGranted = isLocationPermissionGranted()
        // Only on a not-granted to granted transition is pagination re-armed, so a newly allowed
        // location can load pages again after a previous run reported no more stores.
        if (!_state.value.locationPermissionGranted && isGranted) {
            hasMoreStores = true
        }
        _state.update { it.copy(locationPermissionGranted = isGranted) }
        if (isGranted) {
            run(viewModelScope, action = {
                val lastKnownLocation = locationManager.getLastLocation()
                if (lastKnownLocation != null) {
                    val gpsLocationChanged = currentLocation?.let {
                        // Threshold is 250 metres: a fix at most 250 m from the stored one is
                        // ignored, and with no stored location any fix counts as moved.
                        lastKnownLocation.distanceTo(it) > LOCATION_UPDATE_THRESHOLD_METERS
                    } ?: true
                    if (gpsLocationChanged) {
                        currentLocation = lastKnownLocation
                        initAddress(currentGpsLocation = currentLocation)
                    }
                }
            }, onError = { })
        } else {
            initAddress(currentGpsLocation = currentLocation)
        }

    }

    /**
     * The names of the applied categories that are selected, which the store rows' category text
     * is matched against.
     */
    private fun StoreSearchState.selectedCategories(): List<String> =
        categories.filter { it.selected }.map { it.name }

    companion object {
        private const val MIN_STORES_BEFORE_STOP_LOADING = 10
        private const val LOYALTY_FETCH_CHUNK_SIZE = 20
        private const val LOCAL_STORE_RETENTION_DAYS = 5
        private const val LOCATION_UPDATE_THRESHOLD_METERS = 250
        private const val SEARCH_DEBOUNCE_MS = 500L
    }
}
