/*
 * Runs a store search screen by turning view actions received in onUser into state emissions and
 * one-shot navigation events. Stores arrive from the local DAO and from paged remote requests that
 * use the last store id as a cursor. handleStores sends every batch through the same pipeline:
 * each store is prepared, merged by id into cachedStores, and the whole cache is filtered,
 * highlighted, sorted by distance and emitted. Cashback is fetched in batches from a queue and
 * patched into the visible list by index. Location comes from GPS fixes or from an address the
 * user picks, and a change of location recomputes distances and restarts paging from the first
 * page.
 */
package com.ralvivel.consumer.stores.search.old

import android.location.Address
import android.location.Location
import android.os.CountDownTimer
import android.view.View
import androidx.core.util.Pair
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.data.shouldShowBenefitFilter
import com.ralvivel.consumer.data.shouldShowMVFilter
import com.ralvivel.consumer.extensions.hasLocationPermission
import com.ralvivel.consumer.extensions.highlightSpannable
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.normalize
import com.ralvivel.consumer.extensions.stripAccents
import com.ralvivel.consumer.models.dto.store.StorePromotionDto
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.models.stores.StoreType
import com.ralvivel.consumer.stores.StoreAnalytics
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.domain.StoreRepository
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.presentation.formatAddressForList
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchAction
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchEvent
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.utils.GeocoderUtils
import com.ralvivel.shared.stores.impl.StoresDao
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.time.Duration.Companion.days

class OldStoreSearchViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    companion object {
        /**
         * Batch size for cashback requests, not for store pages. getCashbackForQueue takes and
         * drops this many ids per round, so a queue of 45 ids is requested as 20, 20 and then 5.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Replays the latest emission, so a collector that starts later still receives the most recent
     * state. It is internal so code in the same module can emit into it.
     */
    internal val _state: MutableSharedFlow<OldStoreSearchState> = MutableSharedFlow(replay = 1)
    val state: SharedFlow<OldStoreSearchState> = _state.asSharedFlow()

    /**
     * Created with default capacity, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events: Channel<OldStoreSearchEvent> = Channel()
    val events: Flow<OldStoreSearchEvent> = _events.receiveAsFlow()

    private val queryInit: String? = savedStateHandle.get("Query")
    private val startingAfter: String? = savedStateHandle.get("STARTING_AFTER")
    private val locationFromIntent: Location? = savedStateHandle.get("LAST_LOCATION")
    /**
     * Holds the last GPS fix separately from locationSelected, so RestoreCurrentLocation can
     * return to it after a manual address was in use.
     */
    private var currentGpsLocation: Location? = locationFromIntent

    /**
     * These coordinates are used for every distance and every store query. The "NoLocation"
     * fallback has latitude 0.0, which LoadMore reads as having no location, so it skips paging.
     */
    private var locationSelected: Location = locationFromIntent ?: Location("NoLocation")

    /**
     * Filter flags start from saved state. Once SearchCriteriaChanged updates them through the
     * setters, they are mirrored into sessionVariables.
     */
    private var cashbackFilterOn: Boolean =
        savedStateHandle.get<Boolean>("CASHBACK_ENABLED") ?: false

    private var mealVoucherFilterOn: Boolean =
        savedStateHandle.get<Boolean>("MEAL_VOUCHER_ENABLED") ?: false

    private var benefitFilterOn: Boolean =
        savedStateHandle.get<Boolean>("BENEFIT_ENABLED") ?: false
    private var bnplFilterOn: Boolean =
        savedStateHandle.get<Boolean>("BNPL_ENABLED") ?: false

    /**
     * Category tags from saved state; OnViewCreated marks them selected in the session categories.
     */
    private val categoriesSelected: Array<String>? = savedStateHandle["CATEGORIES"]

    /**
     * Holds every store seen so far from both local and remote sources, keyed by id. A later copy
     * with the same id replaces the earlier one, and each filtered list is rebuilt from the whole
     * map.
     */
    private val cachedStores: MutableMap<String, StoreEntity> = mutableMapOf()
    /**
     * The list most recently pushed to the view. The indices sent in UpdateOldStoreItem are
     * positions in this list.
     */
    private var currentVisibleList = emptyList<StoreEntity>()
    /**
     * Store ids still waiting for a cashback request, in request order.
     * MoveItemHigherCashbackQueue moves an id to the front.
     */
    private var cashbackQueue = mutableListOf<String>()
    /**
     * Cashback already received, by shop id, so a store seen again gets it without a new request.
     */
    private var cashback: MutableMap<String, StorePromotionDto?> = mutableMapOf()
    private var textHighlightColor = 0

    private var query = ""
    /**
     * Set from each remote response. Location changes reset it to true so paging can start over.
     */
    private var hasMore = true
    /**
     * Applies only with a manual location: once pageCurrent reaches 4, getRemoteStores hides the
     * loaders instead of fetching.
     */
    private val pageLimit = 4
    private var pageCurrent = 0
    /**
     * Cursor for the next remote page, taken from the id of the last store in the latest response.
     * Null requests the first page.
     */
    private var lastId: String? = null
    /**
     * True while a user-picked address is in use. UpdateLocation ignores GPS fixes during that
     * time.
     */
    private var manualLocation = false
    /**
     * Set to true when the timer finishes and cleared after an emission reports no more pages.
     */
    private var isCgmEmptyLayoutAvailable = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Makes setupStores run on the first GPS fix only. If the intent already carried a location,
     * OnViewCreated runs setupStores, which clears this flag, so GPS fixes never trigger loading.
     */
    private var waitingForLocation = true

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var repository: StoreRepository

    @Inject
    lateinit var storesDao: StoresDao

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var analytics: StoreAnalytics

    @Inject
    @Named("CurrentCountry")
    lateinit var currentCountry: String

    @Inject
    lateinit var geocoderUtils: GeocoderUtils

    /**
     * getRemoteStores returns early while this job is active, so only one page request runs at a
     * time. Location changes cancel the job before fetching again.
     */
    private var storesJob: Job? = null

    /**
     * Serializes handleStores runs so the steps of one batch never interleave with another batch's
     * steps on cachedStores and currentVisibleList.
     */
    private val handleStoresMutex = Mutex()

    init {
        // Fills the @Inject fields. This must run before anything uses them, including the DAO
        // call just below.
        DaggerStoresComponent.factory().create(applicationComponent).inject(this)
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // Cutoff timestamp five days before now, passed to deleteOldStores when the view model
            // is created.
            val timeToDelete = now - 5.days.inWholeMilliseconds
            storesDao.deleteOldStores(timeToDelete)
        }
    }

    /**
     * Each setter keeps the local flag and its session copy in step, so getStoreFilters reads the
     * same values the filtering uses.
     */
    private fun setCashbackFilterOn(value: Boolean) {
        cashbackFilterOn = value
        sessionVariables.isCashbackEnabled = cashbackFilterOn
    }

    private fun setMealVoucherFilterOn(value: Boolean) {
        mealVoucherFilterOn = value
        sessionVariables.isMealVoucherEnabled = mealVoucherFilterOn
    }

    private fun setBenefitFilterOn(value: Boolean) {
        benefitFilterOn = value
        sessionVariables.isBenefitEnabled = benefitFilterOn
    }

    private fun setBnplFilterOn(value: Boolean) {
        bnplFilterOn = value
        sessionVariables.isBnplEnabled = bnplFilterOn
    }

    /**
     * Includes only the filters the user may see, each mapped to its current session value.
     * Cashback needs a whitelisted country and a user who is neither eligible for nor enabled in
     * the loyalty program; meal vouchers and benefits follow the country rules; BNPL needs an
     * active BNPL service. If none qualify, the map is empty.
     */
    fun getStoreFilters(): Map<StoreFilterType, Boolean> = buildMap {
        if (sessionVariables.config.cashbackFilterCountriesWhitelist.contains(currentCountry.uppercase())
            && !(sessionVariables.profile.getUserEligibleForLoyaltyProgram()
                    || sessionVariables.profile.getUserEnabledForLoyaltyProgram())
        ) {
            put(StoreFilterType.CASHBACK, sessionVariables.isCashbackEnabled)
        }

        if (sessionVariables.shouldShowMVFilter(currentCountry)) {
            put(StoreFilterType.MEAL_VOUCHERS, sessionVariables.isMealVoucherEnabled)
        }

        if (sessionVariables.shouldShowBenefitFilter(currentCountry)) {
            put(StoreFilterType.BENEFITS, sessionVariables.isBenefitEnabled)
        }

        if (sessionVariables.profile.hasBnplServiceActive()) {
            put(StoreFilterType.BNPL, sessionVariables.isBnplEnabled)
        }
    }

    /**
     * Counts selected session categories; the count is reported with CriteriaChanged.
     */
    private fun getSelectedCategoriesCount() = sessionVariables.categories.filter { it.selected }.size

    /**
     * Single entry point for view actions. Each branch emits state, sends an event, or changes the
     * location and restarts loading.
     */
    fun onUser(action: OldStoreSearchAction) {
        when (action) {
            is OldStoreSearchAction.OnClickOnStore -> manageClickOnStore(
                action.store,
                action.transitionViewPairs
            )

            is OldStoreSearchAction.OnViewCreated -> {
                // The highlight color must be stored before any store is styled. With a location
                // from the intent, loading starts at once instead of waiting for a GPS fix.
                textHighlightColor = action.color
                locationFromIntent?.let {
                    setLocationString(it)
                    setupStores()
                }
                // Marks the saved categories as selected and reports their count to the view.
                categoriesSelected?.let {
                    setCategories(it)
                    onCategoryClick(it.size)
                }
                viewModelScope.launch {
                    _state.emit(
                        OldStoreSearchState.Init(
                            cashbackFilterOn = cashbackFilterOn,
                            queryInit = queryInit,
                            mealVoucherFilterOn = mealVoucherFilterOn,
                            benefitFilterOn = benefitFilterOn,
                            bnplFilterOn = bnplFilterOn
                        )
                    )
                }
            }

            is OldStoreSearchAction.ManualLocationSearch -> run(viewModelScope, {
                onUserManualLocationSearch(action)
            })

            is OldStoreSearchAction.SearchCriteriaChanged -> {
                run(
                    viewModelScope,
                    {
                        // Finds the invite-store config matching the profile's zip and country.
                        // The empty-layout timer starts only when the first component of its
                        // amount is positive; otherwise isCgmEmptyLayoutAvailable is never set by
                        // a timer.
                        val inviteStoresAboveZero = sessionVariables.config
                            .inviteStores
                            .firstMatch(
                                sessionVariables.profile.current?.address?.zip,
                                sessionVariables.profile.current?.address?.country
                            )
                            .amount
                            .first > 0
                        if (inviteStoresAboveZero) {
                            startTimer()
                        }
                        // A null query becomes empty, and an empty query matches every store in
                        // storeMatchesCurrentFilters.
                        query = action.query?.normalize() ?: ""
                        setCashbackFilterOn(action.cashbackFilterOn)
                        setMealVoucherFilterOn(action.mealVoucherFilterOn)
                        setBenefitFilterOn(action.benefitFilterOn)
                        setBnplFilterOn(action.bnplFilterOn)
                        // An empty batch adds no stores but reruns filtering and sorting over the
                        // whole cache with the new query and flags, so the list updates without a
                        // network call.
                        handleStores(emptyList())
                        _state.emit(
                            OldStoreSearchState.CriteriaChanged(
                                query = query,
                                selectedCategoriesCount = getSelectedCategoriesCount()
                            )
                        )
                    },
                    { Timber.e(it) }
                )
            }

            is OldStoreSearchAction.UpdateLocation -> if (!manualLocation) {
                // A null location only refreshes the address text from a "NoLocation" value; the
                // stored locations stay unchanged.
                action.location?.let {
                    currentGpsLocation = it
                    locationSelected = it
                    setLocationString(it)
                    // Loading starts on the first usable fix only; later fixes just update the
                    // distance origin and the address text.
                    if (waitingForLocation) {
                        setupStores()
                    }
                } ?: setLocationString(Location("NoLocation"))
            }

            is OldStoreSearchAction.CategoryClick -> onCategoryClick(action.count)

            is OldStoreSearchAction.MoveItemHigherCashbackQueue -> {
                // Moves the id to the front of the queue so its cashback is requested in the next
                // batch of twenty. Ids that are not queued are left alone.
                if (cashbackQueue.contains(action.store.id)) {
                    try {
                        if (cashbackQueue.remove(action.store.id)) {
                            cashbackQueue.add(0, action.store.id)
                        }
                    } catch (_: Exception) {}
                }
            }

            OldStoreSearchAction.ManualLocationSelected ->
                run(viewModelScope, { _events.send(OldStoreSearchEvent.OpenMapScreen) })

            // Leaves manual mode and clears the list. Without location permission it stops there
            // and the list stays empty.
            OldStoreSearchAction.RestoreCurrentLocation -> run(viewModelScope, {
                manualLocation = false
                analytics.clearLocation()
                _state.emit(OldStoreSearchState.OldStoreListChange(stores = emptyList(), hasMore = false))
                val hasPermissions = applicationComponent.applicationContext().hasLocationPermission
                if (!hasPermissions) return@run
                _state.emit(OldStoreSearchState.ShowLoader)
                updateDistances(cachedStores.values.toList())
                currentGpsLocation?.let {
                    locationSelected = it
                    setLocationString(it)
                }
                // Reloads local stores for the restored location, then cancels any running fetch
                // and restarts paging from the first page with lastId null and hasMore true.
                getLocalStores()
                storesJob?.let { if (it.isActive) it.cancel() }
                hasMore = true
                lastId = null
                getRemoteStores(null)
            })

            is OldStoreSearchAction.ManualLocationChanged -> run(viewModelScope, {
                // Switches to the picked address: clears the list, shows the loader, hides the old
                // location search, and uses the address coordinates for distances and queries.
                // Unlike RestoreCurrentLocation, it loads no local stores and relies on the remote
                // first page.
                manualLocation = true
                analytics.changeLocation()
                _state.emit(OldStoreSearchState.OldStoreListChange(stores = emptyList(), hasMore = false))
                _state.emit(OldStoreSearchState.ShowLoader)
                _state.emit(OldStoreSearchState.HideLocationSearchOld)
                setLocationAddressString(address = action.address)
                locationSelected = Location("Address").apply {
                    latitude = action.address.latitude
                    longitude = action.address.longitude
                }
                updateDistances(cachedStores.values.toList())
                lastId = null
                // Cancelling first matters because getRemoteStores does nothing while storesJob is
                // still active.
                storesJob?.let { if (it.isActive) it.cancel() }
                hasMore = true
                getRemoteStores(null)
                _state.emit(OldStoreSearchState.ShowClearLocation)
            })

            // Sets the address text from a location whose coordinates are zero.
            OldStoreSearchAction.OnLocationMissing -> {
                currentGpsLocation = Location("NoLocation")
                setLocationString(currentGpsLocation!!)
            }

            is OldStoreSearchAction.LoadMore -> {
                // Asks for the page after lastId only when more pages exist and a location is set.
                // A latitude of exactly 0.0 counts as no location.
                if ((hasMore) && (locationSelected.latitude != 0.0)) {
                    getRemoteStores(lastId)
                }
            }

            is OldStoreSearchAction.ResultFromStoreDetail -> viewModelScope.launch {
                // Codes 100 to 103 match those manageClickOnStore sends for the QR and HOTP
                // payment types. Any other result code is ignored.
                if (action.resultCode in 100..103) {
                    _events.send(OldStoreSearchEvent.FinishWithResult(action.resultCode, action.storeItem))
                }
            }
        }
    }

    /**
     * Shows the loader, feeds stored stores into the pipeline, then requests the remote page after
     * the saved cursor. The cursor is null on a fresh start, which means the first page.
     */
    private fun setupStores() {
        run(viewModelScope, {
            waitingForLocation = false
            _state.emit(OldStoreSearchState.ShowLoader)
            getLocalStores()
            getRemoteStores(startingAfter)
        })
    }

    private fun onCategoryClick(count: Int) {
        viewModelScope.launch {
            _state.emit(
                OldStoreSearchState.CategoryClick(
                    query = query,
                    selectedCategoryCount = count
                )
            )
        }
    }

    /**
     * Maps the store's payment type to a navigation event. Detail types open the store detail. QR
     * and HOTP types finish the screen with codes 100 to 103 and the store model. Every other type
     * opens in-store payment.
     */
    private fun manageClickOnStore(
        store: StoreEntity,
        transitionViewPairs: List<Pair<View, String>>?
    ) {
        viewModelScope.launch {
            analytics.trackStoreItemClicked(id = store.id)
            val storeModel = Store.fromStore(store)
            when (storeModel.paymentType) {
                StorePaymentType.SHOP_DETAILS_NO_PAY,
                StorePaymentType.SHOP_DETAILS ->
                    _events.send(OldStoreSearchEvent.GoToStoreDetail(store))

                StorePaymentType.QR_CODE ->
                    _events.send(OldStoreSearchEvent.FinishWithResult(100, storeModel))

                StorePaymentType.QR_CODE_PLUS_KEYPAD ->
                    _events.send(OldStoreSearchEvent.FinishWithResult(101, storeModel))

                StorePaymentType.HOTP_QRCODE ->
                    _events.send(OldStoreSearchEvent.FinishWithResult(102, storeModel))

                StorePaymentType.HOTP_QRCODE_PLUS_KEYPAD ->
                    _events.send(OldStoreSearchEvent.FinishWithResult(103, storeModel))

                else -> {
                    // A missing id or name becomes an empty string. Both the entity and its model
                    // travel in the payment data.
                    val paymentInfo = PaymentInfo(
                        type = PaymentType.Store,
                        options = PaymentOptions(),
                        data = PaymentData(
                            storeModel.id.orEmpty(),
                            storeModel.name.orEmpty(),
                            null,
                            storeModel.imageUrl,
                            store,
                            storeModel,
                            store.id,
                        )
                    )
                    _events.send(
                        OldStoreSearchEvent.GotoPayInStore(storeModel, paymentInfo, transitionViewPairs)
                    )
                }
            }
        }
    }

    /**
     * A null startingAfter marks a first-page request and resets pageCurrent before the active-job
     * check. While a fetch is running the call returns, so a LoadMore made during a fetch is
     * dropped rather than queued.
     */
    private fun getRemoteStores(startingAfter: String?) {
        if (startingAfter == null) pageCurrent = 0
        if (storesJob?.isActive == true) return
        // In GPS mode the bird loader shows while more pages exist. It is hidden once the last
        // page has been reported.
        if (!manualLocation && hasMore) {
            viewModelScope.launch { _state.emit(OldStoreSearchState.ShowBirdLoader) }
        }
        if (!hasMore) {
            viewModelScope.launch { _state.emit(OldStoreSearchState.HideBirdLoader) }
        }
        // Caps manual-location paging at pageLimit pages. After four pages pageCurrent is 4, so
        // the call only hides both loaders and clears the empty-layout flag.
        if (manualLocation && pageCurrent >= pageLimit) {
            run(viewModelScope, {
                _state.emit(OldStoreSearchState.HideLoader)
                _state.emit(OldStoreSearchState.HideBirdLoader)
                isCgmEmptyLayoutAvailable = false
            })
            return
        }
        // Keeps the job returned by run in storesJob for the active check and for cancellation.
        storesJob = run(viewModelScope, {
            withContext(Dispatchers.IO) { // Switch to IO context
                val response = repository.getStores(
                    userLocation = locationSelected,
                    realLocation = null,
                    startingAfter = startingAfter
                )
                // hasMore, lastId and the page count are updated from this response before its
                // stores enter the pipeline, so the emitted list already carries the new hasMore.
                val remoteStores = response.data.orEmpty()
                hasMore = response.hasMore
                lastId = remoteStores.lastOrNull()?.id
                pageCurrent++
                handleStores(remoteStores)
            }
        }, { Timber.e(it) })
    }

    /**
     * Loads the stored stores for the selected coordinates and sends them through the same
     * pipeline as remote ones. A DAO failure is logged and not rethrown.
     */
    private suspend fun getLocalStores() {
        try {
            val localStores = storesDao.getAllStores(
                lat = locationSelected.latitude,
                lon = locationSelected.longitude
            )
            handleStores(localStores)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    /**
     * Processes every batch of stores, whether local, remote or cashback offers. Each store is
     * prepared, merged into the cache, the whole cache is filtered and sorted, and the result is
     * stored and emitted. The mutex makes batches run one after another.
     */
    private fun handleStores(storesCustom: List<StoreEntity>) {
        run(viewModelScope, {
            handleStoresMutex.withLock {
                withContext(Dispatchers.IO) { // Switch to IO context
                    stepOnePrepStores(storesCustom)
                    val allStores = stepTwoAddStoresLocalList(storesCustom)
                    val visibleStores = stepThreeApplyFilters(allStores)
                    currentVisibleList = visibleStores
                    stepFourPushChangesToView(visibleStores)
                }
            }
        }, { Timber.e(it) })
    }

    /**
     * A store passes only if every check holds. Either no category is selected or the store has
     * one of the selected tags. With cashback on, it must have campaign data. The query must
     * appear in its lowercased, accent-stripped name, its address (skipped for ON_THE_MOVE stores)
     * or its category names. Each payment filter that is on must match the corresponding
     * payment-method flag.
     */
    private fun storeMatchesCurrentFilters(store: StoreEntity, selectedCategories: List<String>) =
        (selectedCategories.isEmpty() || selectedCategories.any { store.categories.contains(it) }) &&
                (if (cashbackFilterOn) store.campaigns?.data?.isNotEmpty() == true else true) &&
                with(query) {
                    (store.name.lowercase().stripAccents().contains(this)) ||
                            (if (store.type != StoreType.ON_THE_MOVE) store.addressString.lowercase()
                                .contains(this) else false) ||
                            (store.categoriesString.lowercase().contains(this))
                } &&
                (if (mealVoucherFilterOn) store.paymentMethods?.mealVoucher == true else true) &&
                (if (benefitFilterOn) store.paymentMethods?.welfareFringe == true else true) &&
                (if (bnplFilterOn) store.paymentMethods?.bnpl == true else true)

    /**
     * Changes each incoming store in place. Distance from locationSelected is set in meters, or -1
     * when coordinates are missing. Category names are joined with commas from the session
     * categories, skipping unknown tags: tags a and b where only a is known give just a's name.
     * The list address and any stored loyalty are also set.
     */
    private fun stepOnePrepStores(storesCustom: List<StoreEntity>) {
        storesCustom.forEach { storeCustom ->
            // Update distance
            storeCustom.currentDistanceToStore =
                if (storeCustom.location?.latitude != null && storeCustom.location?.longitude != null) {
                    val storeLocation = Location("db")
                    storeLocation.latitude = storeCustom.location?.latitude ?: 0.0
                    storeLocation.longitude = storeCustom.location?.longitude ?: 0.0
                    locationSelected.distanceTo(storeLocation).toDouble()
                } else -1.0
            // Update category names
            var categoriesString = ""
            storeCustom.categories.forEach { tag ->
                val category = sessionVariables.categories.find { tag == it.tag }
                category?.let {
                    if (categoriesString.isNotNullOrEmpty()) categoriesString += ", "
                    categoriesString += category.name
                }
            }
            storeCustom.categoriesString = categoriesString

            storeCustom.addressString = storeCustom.formatAddressForList()

            //Update loyalty
            if (sessionVariables.loyalty.containsKey(storeCustom.id)) {
                storeCustom.loyalty = sessionVariables.loyalty[storeCustom.id]
            }

            // Apply the known cashback, otherwise queue the store for a cashback request
            if (cashback.containsKey(storeCustom.id)) {
                storeCustom.cashback = cashback[storeCustom.id]
            } else if (!cashbackQueue.contains(storeCustom.id)) {
                cashbackQueue.add(storeCustom.id)
            }
            storeCustom.campaigns?.let { campaignList ->
                campaignList.data?.find { it.type == "MINIMUM_AMOUNT" }?.apply {
                    getStoreDetails(storeCustom.id)
                }
            }
        }
        // Runs once per batch, after all its ids are queued, so they can go out together in
        // batches of twenty.
        getCashbackForQueue()
    }

    /**
     * Because stores merge by id, a store seen again replaces its earlier entry. The returned list
     * is the whole cache, not just this batch.
     */
    private fun stepTwoAddStoresLocalList(storesCustom: List<StoreEntity>): List<StoreEntity> {
        storesCustom.forEach { storeCustom ->
            cachedStores[storeCustom.id] = storeCustom
        }
        return cachedStores.values.toList()
    }

    /**
     * Highlights the query in the name, address and categories, then each selected category name
     * within the categories text. Sorting by ascending distance puts stores with -1, which have no
     * coordinates, first.
     */
    private fun stepThreeApplyFilters(storesCustom: List<StoreEntity>): List<StoreEntity> {
        val selectedCategories = sessionVariables.categories.filter { it.selected }.map { it.tag }
        val filteredStores = storesCustom.filter { store -> storeMatchesCurrentFilters(store, selectedCategories) }
        val highlightedCategories = sessionVariables.categories
            .filter { it.selected }
            .map { it.name.orEmpty() }
        filteredStores.forEach { store ->
            store.styledName =
                store.name.highlightSpannable(subString = query, i = textHighlightColor)
            store.styledAddress =
                store.addressString.highlightSpannable(subString = query, i = textHighlightColor)
            store.styledCategories = store.categoriesString
                .highlightSpannable(subString = query, i = textHighlightColor)
            highlightedCategories.forEach {
                store.styledCategories =
                    store.styledCategories.highlightSpannable(it, i = textHighlightColor)
            }
        }
        return filteredStores.sortedBy { it.currentDistanceToStore }
    }

    /**
     * Emits the list with the current hasMore and empty-layout flag. When no more pages exist, the
     * flag is cleared after this emission, so it is sent as true only once until the timer sets it
     * again.
     */
    private suspend fun stepFourPushChangesToView(storesCustom: List<StoreEntity>) {
        _state.emit(
            OldStoreSearchState.OldStoreListChange(
                stores = storesCustom,
                hasMore = hasMore,
                isCgmEmptyLayoutAvailable = isCgmEmptyLayoutAvailable
            )
        )
        if (!hasMore) {
            isCgmEmptyLayoutAvailable = false
        }
    }

    /**
     * Applies the same distance rule as stepOnePrepStores to cached stores after a location
     * change. It neither re-sorts nor emits; the next handleStores run does that.
     */
    private fun updateDistances(storesCustom: List<StoreEntity>) {
        storesCustom.forEach { store ->
            store.location?.let { loc ->
                store.currentDistanceToStore = if (loc.latitude != null && loc.longitude != null) {
                    val storeLocation = Location("db")
                    storeLocation.latitude = loc.latitude ?: 0.0
                    storeLocation.longitude = loc.longitude ?: 0.0
                    locationSelected.distanceTo(storeLocation).toDouble()
                } else -1.0
            } ?: run {
                store.currentDistanceToStore = -1.0
            }
        }
    }

    // The addresses found are listed in the location sheet, where a tap picks one.
    internal fun findLocationsFromAddress(strAddress: String) {
        run(viewModelScope, { loadLocationsFromAddress(strAddress) })
    }

    /**
     * Reverse-geocodes the location and passes the resulting address, possibly null, to
     * setLocationAddressString.
     */
    private fun setLocationString(location: Location) {
        run(viewModelScope, {
            val address = geocoderUtils.getAddressFromLocation(location)
            setLocationAddressString(address)
        })
    }

    /**
     * Picks a label. With a feature name it uses that name plus the street, when the street exists
     * and differs from the name. Otherwise it falls back to the sub-admin area, the admin area,
     * the street, or an empty string. Feature "12" with street "Main St" gives "12 Main St"; a
     * feature equal to its street gives the feature followed by a space.
     */
    private fun setLocationAddressString(address: Address?) {
        val addressString = when {
            address?.featureName != null -> "${address.featureName} " +
                    if ((address.thoroughfare != address.featureName) && (address.thoroughfare != null))
                        address.thoroughfare else ""

            address?.subAdminArea != null -> address.subAdminArea
            address?.adminArea != null -> address.adminArea
            address?.thoroughfare != null -> address.thoroughfare
            else -> ""
        }
        viewModelScope.launch {
            _state.emit(
                OldStoreSearchState.SetAddressString(
                    address = address,
                    feature = addressString!!,
                    isManualLocation = manualLocation
                )
            )
        }
    }

    /**
     * Processes the queue twenty ids at a time and calls itself until the queue is empty. For each
     * discount returned it stores the cashback, patches the matching visible store and emits its
     * index. Matching stores that are not visible are collected and sent back through
     * handleStores.
     */
    private fun getCashbackForQueue() {
        run(viewModelScope, {
            val offers = mutableListOf<StoreEntity>()
            // Take the first twenty of the cashback queue
            val itemsToRequest = cashbackQueue.take(PAGE_SIZE)
            if (itemsToRequest.isEmpty()) return@run // exit if the list is empty
            // Fetch the category tags that are selected for filtering
            val selectedCategories = sessionVariables.categories.filter { it.selected }.map { it.tag }
            // Drop the first twenty from the queue
            cashbackQueue = cashbackQueue.drop(PAGE_SIZE).toMutableList()
            // Blank ids are left out of the request but have already been removed from the queue.
            val filteredItems = itemsToRequest.filter { it.isNotEmpty() }
            val checkDiscountsForStores = activeRepository.checkDiscountsForStores(filteredItems)
            checkDiscountsForStores.data?.forEach { discount ->
                // Remember the cashback of the shop
                cashback[discount.shopId] = discount.toStorePromotionResponse()
                // Update it if present in current visible list
                var positionToUpdate = -1
                for (indexStore in currentVisibleList.indices) {
                    if (currentVisibleList[indexStore].id == discount.shopId) {
                        currentVisibleList[indexStore].cashback = discount.toStorePromotionResponse()
                        currentVisibleList[indexStore].loyalty = discount.loyalty
                        positionToUpdate = indexStore
                        break
                    }
                }
                cachedStores[discount.shopId]?.cashback = discount.toStorePromotionResponse()
                cachedStores[discount.shopId]?.loyalty = discount.loyalty

                if (positionToUpdate > -1) {
                    _state.emit(
                        OldStoreSearchState.UpdateOldStoreItem(
                            index = positionToUpdate,
                            store = currentVisibleList[positionToUpdate]
                        )
                    )
                } else {
                    // A store not in the visible list is re-run through the pipeline only if it
                    // now passes the filters, which lets it join the sorted list.
                    cachedStores[discount.shopId]?.takeIf { storeMatchesCurrentFilters(it, selectedCategories) }
                        ?.let { offers.add(it) }
                }
            }
            if (offers.isNotEmpty()) {
                handleStores(offers)
            }
            // The recursion ends when take finds the queue empty and returns early.
            getCashbackForQueue()
        }, { Timber.e(it) })
    }

    /**
     * Fetches one store's details, then marks it minCashback and copies the fetched campaigns into
     * both the visible and the cached entry. An index update is emitted only when the store is
     * visible.
     */
    private fun getStoreDetails(shopId: String) {
        run(viewModelScope, {
            val storeDetailResponse = activeRepository.getStore(shopId)
            //Find the position of the store in the list
            var positionToUpdate = -1
            for (indexStore in currentVisibleList.indices) {
                if (storeDetailResponse.id == currentVisibleList[indexStore].id) {
                    currentVisibleList[indexStore].minCashback = true
                    currentVisibleList[indexStore].campaigns = storeDetailResponse.campaigns
                    positionToUpdate = indexStore
                    break
                }
            }
            cachedStores[storeDetailResponse.id]?.minCashback = true
            cachedStores[storeDetailResponse.id]?.campaigns = storeDetailResponse.campaigns
            if (positionToUpdate > -1) {
                _state.emit(
                    OldStoreSearchState.UpdateOldStoreItem(
                        index = positionToUpdate,
                        store = currentVisibleList[positionToUpdate]
                    )
                )
            }
        }, { Timber.e(it) })
    }

    /**
     * Compares two store lists item by item, including the styled texts.
     */
    private fun deepEquals(thisList: List<StoreEntity>, other: List<StoreEntity>): Boolean =
        (thisList.size == other.size) &&
                thisList.indices.all {
                    val thisItem = thisList[it]
                    val otherItem = other[it]
                    (thisItem == otherItem) &&
                            thisItem.id == otherItem.id &&
                            thisItem.styledName.hashCode() == otherItem.styledName.hashCode() &&
                            thisItem.styledAddress.hashCode() == otherItem.styledAddress.hashCode() &&
                            thisItem.styledCategories.hashCode() == otherItem.styledCategories.hashCode()
                }

    private fun setCategories(value: Array<String>) {
        sessionVariables.categories
            .filter { value.contains(it.tag) }
            .forEach { it.selected = true }
    }

    /**
     * True when the config enables the meal voucher suggestion and the profile has no active meal
     * voucher service.
     */
    fun isMVSuggestionEnabled(): Boolean {
        val config = sessionVariables.config
        val profile = sessionVariables.profile
        return (config.isMVSuggestionEnabled()) && !profile.hasMealVoucherServiceActive()
    }

    /**
     * Ten-second countdown that ticks every second with no work per tick. When it finishes, it
     * allows the empty layout and re-emits the current visible list. A later call while a timer
     * exists restarts that timer from ten seconds instead of creating another.
     */
    private fun startTimer() {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    //no op
                }

                override fun onFinish() {
                    isCgmEmptyLayoutAvailable = true
                    run(viewModelScope, { stepFourPushChangesToView(currentVisibleList) })
                }
            }.start()
        } else {
            countDownTimer?.cancel()
            countDownTimer?.start()
        }
    }

    /**
     * True when the config enables the benefit suggestion and the profile has no active welfare
     * fringe service.
     */
    fun isBenefitSuggestionEnabled(): Boolean {
        val config = sessionVariables.config
        val profile = sessionVariables.profile
        return (config.isBenefitSuggestionEnabled()) && !profile.hasWelfareFringeServiceActive()
    }
}
