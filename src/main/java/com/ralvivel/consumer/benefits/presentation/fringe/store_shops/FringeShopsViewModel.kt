/*
 * Loads a paginated list of physical shops for one merchant near the user and exposes them as a
 * StateFlow of FringeShopsUiState, with one-off navigation sent through a Channel. The init block
 * must inject dependencies first, then seed the location from sessionVariables, check location
 * permission and GPS, fetch categories and request the first page. Each page is appended to the
 * current list and deduplicated by id. Further pages load only while the last response reported
 * hasMore, using the last shown shop's id as the cursor. The location is shared with
 * sessionVariables, so it outlives this ViewModel.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.store_shops

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.benefits.domain.usecases.GetStoreShopsUseCase
import com.ralvivel.consumer.benefits.presentation.di.DaggerBenefitsComponent
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.location.SatisLocationManager
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.main.UserPermissionManager
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class FringeShopsViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var benefitsAnalytics: FringeAnalytics

    @Inject
    lateinit var getStoreShopsUseCase: GetStoreShopsUseCase

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    @Inject
    lateinit var authRepository: OldAuthRepository

    /**
     * Read once from saved state; when it is missing, getData returns before any request or state
     * update.
     */
    private val selectedMerchantId by lazy {
        savedStateHandle.get<String>("SELECTED_MERCHANT_ID_KEY")
    }
    private val isFromHome by lazy {
        savedStateHandle.get<Boolean>("IS_FROM_HOME_KEY") ?: false
    }
    private val locationManager by lazy {
        SatisLocationManager(applicationComponent.applicationContext())
    }
    /**
     * Always set through setLocation so that sessionVariables.lastLocation stays in step with it.
     */
    private var location: Location? = null
    /**
     * Taken from the most recent response and the only gate for loadMoreData.
     */
    private var hasMore: Boolean = false
    private val _uiState = MutableStateFlow(FringeShopsUiState(isLoading = true))
    val uiState: StateFlow<FringeShopsUiState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector of events takes the
     * event.
     */
    private val _events = Channel<FringeShopsEvent>()
    val events: Flow<FringeShopsEvent> = _events.receiveAsFlow()

    init {
        // This must run before anything else, because every lateinit field below is read right
        // after it.
        DaggerBenefitsComponent.factory().create(applicationComponent).inject(this)
        setLocation(sessionVariables.lastLocation)
        // false only checks permission and GPS and updates the flags; the first fetch uses the
        // session location from the line above.
        getUserLocation(false)
        getCategories()
        getData()
    }

    private fun setLocation(value: Location?) {
        location = value
        sessionVariables.lastLocation = value
    }

    /**
     * A null startingAfter asks for the first page; otherwise it is the id of the last shop
     * already shown.
     */
    private fun getData(startingAfter: String? = null) {
        run(viewModelScope, {
            // return@run leaves only the lambda passed to run, not getData.
            val merchantId = selectedMerchantId ?: return@run
            location?.let { location ->
                val storeShopsResponse =
                    getStoreShopsUseCase(
                        location.latitude,
                        location.longitude,
                        merchantId,
                        startingAfter,
                        SHOPS_PAGINATION_LIMIT,
                    )
                // Category tags with no match in sessionVariables.categories are dropped, so
                // before getCategories finishes formattedCategories is an empty string.
                val mappedStoreShops =
                    storeShopsResponse.data.map { mapToStoreShop ->
                        mapToStoreShop.copy(
                            formattedCategories =
                                mapToStoreShop.categories
                                    .mapNotNull { category ->
                                        sessionVariables.categories.find {
                                            it.tag == category
                                        }?.name
                                    }.joinToString(", "),
                        )
                    }
                // Saved before the state update so that a LoadMore arriving after it sees the new
                // value.
                hasMore = storeShopsResponse.hasMore
                // distinctBy keeps the first occurrence, so existing ids a, b plus new ids b, c
                // give a, b, c in that order.
                _uiState.update { current ->
                    current.copy(
                        storeShops =
                            (current.storeShops + mappedStoreShops)
                                .distinctBy { it.id },
                        isLoading = false,
                        isPaginating = false,
                    )
                }
            } ?: run {
                // With no location, only the loading flags are cleared and the current list is
                // kept.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isPaginating = false,
                    )
                }
            }
        }) { throwable ->
            activityErrorHandler(ExceptionData(throwable))
        }
    }

    private fun loadMoreData() {
        // When hasMore is false, nothing happens and isPaginating is left unchanged.
        if (hasMore) {
            _uiState.update { current ->
                current.copy(isPaginating = true)
            }
            // An empty list gives null here, which requests the first page again.
            val startingAfter = _uiState.value.storeShops.lastOrNull()
            getData(startingAfter?.id)
        }
    }

    fun onUser(action: FringeShopsAction) {
        when (action) {
            FringeShopsAction.LoadMore -> loadMoreData()
            // A re-fetch happens only when nothing is loaded yet or no location is known;
            // otherwise only the permission and GPS flags are refreshed.
            FringeShopsAction.Init ->
                getUserLocation(
                    (_uiState.value.storeShops.isEmpty() || location == null),
                )
            is FringeShopsAction.OpenShopDetails ->
                viewModelScope.launch {
                    val shopId = action.shop.id
                    // A null shop id is tracked as an empty string.
                    benefitsAnalytics.trackPhysicalShopCardTap(
                        shopId = shopId.orEmpty(),
                        position = action.position,
                        isFromHome = isFromHome,
                    )
                    // This suspends until the screen collects the event, so navigation is not
                    // dropped while no collector is active.
                    _events.send(FringeShopsEvent.NavigateToShopDetails(action.shop))
                }
        }
    }

    private fun getUserLocation(refreshData: Boolean) {
        run(viewModelScope) {
            // Either missing condition clears the list and raises isLocationRequired.
            if (!userPermissionManager.hasLocation() || !locationManager.isGpsEnabled()) {
                setLocationMissing()
            } else {
                _uiState.update { current ->
                    current.copy(isLoading = false, isLocationRequired = false)
                }
                if (refreshData) {
                    _uiState.update { current ->
                        current.copy(isLoading = true)
                    }
                    // A fresh device location replaces the session one, and getData then starts
                    // again from the first page.
                    setLocation(locationManager.getLastLocation())
                    getData()
                }
            }
        }
    }

    private fun getCategories() {
        viewModelScope.launch {
            try {
                // On failure the error is only logged, and shops keep empty formattedCategories
                // until a later load succeeds.
                sessionVariables.categories = authRepository.getCategories()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun setLocationMissing() {
        _uiState.update { current ->
            current.copy(
                storeShops = emptyList(),
                isLocationRequired = true,
            )
        }
    }

    companion object {
        /**
         * The page size sent with every shop request.
         */
        private const val SHOPS_PAGINATION_LIMIT = 20
    }
}
