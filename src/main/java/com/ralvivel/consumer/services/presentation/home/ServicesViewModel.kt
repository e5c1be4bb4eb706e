/*
 * Drives the services home screen: it loads the service list for the selected country, keeps a
 * per-country cache of the built rows, and publishes results on a replaying state flow. A separate
 * UI-state flow carries the loyalty top bar, and a channel carries one-off navigation events. User
 * actions enter through onUser. Loading emits a basic list first and then an enriched list.
 * Favourite toggling and open marking edit the cached rows first, then emit the result. A failed
 * favourite call rolls the cached rows back.
 */
package com.ralvivel.consumer.services.presentation.home

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.services.di.DaggerServicesComponent
import com.ralvivel.consumer.services.domain.BuildServicesListUseCase
import com.ralvivel.consumer.services.domain.EnrichServicesUseCase
import com.ralvivel.consumer.services.domain.GetServicesUseCase
import com.ralvivel.consumer.services.domain.ToggleFavoriteUseCase
import com.ralvivel.consumer.services.domain.models.ServicesListItem
import com.ralvivel.consumer.services.presentation.home.models.ServicesAction
import com.ralvivel.consumer.services.presentation.home.models.ServicesEvent
import com.ralvivel.consumer.services.presentation.home.models.ServicesState
import com.ralvivel.consumer.services.presentation.home.models.ServicesUiState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel
import com.ralvivel.customer.usecase.GetCountrySelectedUseCase
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.services.api.models.Service
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Dependencies are injected by the component built in init, so every lateinit field is set before
 * onUser can read it.
 */
class ServicesViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Resolved lazily, on the first enrichment call.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    @Inject
    internal lateinit var getServicesUseCase: GetServicesUseCase

    @Inject
    internal lateinit var buildServicesListUseCase: BuildServicesListUseCase

    @Inject
    lateinit var enrichServicesUseCase: EnrichServicesUseCase

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var toggleFavoriteUseCase: ToggleFavoriteUseCase

    @Inject
    lateinit var getLoyaltyTopBarStateUseCase: GetLoyaltyTopBarStateUseCase

    @Inject
    lateinit var getCountrySelectedUseCase: GetCountrySelectedUseCase

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * Passed to the list builder and reset to false whenever the country changes.
     */
    private var isShowOtherService: Boolean = false
    /**
     * The cache is valid only together with cachedCountry; a list built for another country is
     * never returned.
     */
    private var cachedList: List<ServicesListItem>? = null
    private var cachedCountry: String? = null
    /**
     * False while the cached list holds only basic rows and true once enrichment has replaced
     * them; getServices skips reloading when this is true.
     */
    private var isEnriched: Boolean = false

    private val _uiState = MutableStateFlow(ServicesUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * replay = 1 lets a collector that subscribes after an emission still receive the latest list,
     * loading or error state.
     */
    private val _state = MutableSharedFlow<ServicesState>(replay = 1)
    val state = _state.asSharedFlow()

    /**
     * Channel() has rendezvous capacity, so send suspends until the screen receives the event;
     * events are delivered once and not replayed.
     */
    private val _events = Channel<ServicesEvent>()
    val events = _events.receiveAsFlow()

    init {
        DaggerServicesComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    /**
     * Single entry point for screen actions; each branch either edits the cache directly or goes
     * through getServices.
     */
    fun onUser(action: ServicesAction) {
        when (action) {

            is ServicesAction.Resume -> {
                viewModelScope.run {
                    observeProfileState()
                    // A refresh is forced when the loyalty flag differs from what the cached rows
                    // show. For example, with no cache and a loyalty-enabled user, this is true.
                    getServices(forceRefresh = hasLoyaltyStatusChanged())
                }
            }

            is ServicesAction.Refresh -> {
                viewModelScope.run {
                    getServices(forceRefresh = true)
                }
            }

            is ServicesAction.SetCountry -> {
                viewModelScope.run {
                    setCountry(action.countryOptions)
                }
            }

            is ServicesAction.ToggleFavourite -> {
                toggleFavorite(action.service)
            }

            is ServicesAction.MarkAsOpen -> {
                markAsOpen(action.service, action.state)
            }

            ServicesAction.ShowChangeCountry -> {
                viewModelScope.run {
                    val iso = getCountrySelectedUseCase.invoke()
                    _events.send(ServicesEvent.ShowChangeCountry(iso))
                }
            }

            ServicesAction.LoyaltyTopBarButtonPressed -> {
                viewModelScope.run {
                    _events.send(ServicesEvent.NavigateToLoyalty)
                }
            }
        }
    }

    /**
     * Guards against starting a second collector of profileState on repeated Resume actions.
     */
    private var isObservingProfile: Boolean = false

    private fun observeProfileState() {
        if (isObservingProfile) return
        isObservingProfile = true
        viewModelScope.run {
            try {
                profileRepository.profileState.collect { profile ->
                    updateLoyaltyUi(profile)
                }
            } finally {
                // Clears the guard when collection ends or fails, so the next Resume can restart
                // it.
                isObservingProfile = false
            }
        }
    }

    /**
     * Maps the profile's loyalty data to points and button visibility; a null profile passes null
     * loyalty to the use case.
     */
    fun updateLoyaltyUi(profile: Profile?) {
        val loyaltyState = getLoyaltyTopBarStateUseCase(profile?.loyalty)
        _uiState.update { oldUiState ->
            oldUiState.copy(
                loyaltyPoints = loyaltyState.loyaltyPoints,
                showLoyaltyButton = loyaltyState.showLoyaltyButton
            )
        }
    }

    /**
     * Loading is emitted before the preference write, the reset and the forced reload, so the old
     * country's list is not shown meanwhile.
     */
    private suspend fun setCountry(countryOptions: ServicesCountryListViewModel.CountryOptions) {
        _state.emit(ServicesState.LoadingServices)
        preferences.servicesSelectedCountry = countryOptions.iso
        isShowOtherService = false
        clearCache()
        getServices(forceRefresh = true)
    }

    private fun clearCache() {
        cachedList = null
        cachedCountry = null
        isEnriched = false
    }

    /**
     * A cached list for the current country is emitted first unless forceRefresh is set; if that
     * list is already enriched, nothing is fetched. Loading is shown only for a forced load with
     * no cache. Each emission of the use-case flow is then processed, and errors become
     * ErrorSetServices.
     */
    private fun getServices(forceRefresh: Boolean) {
        viewModelScope.run(block = {
            val currentCountry = getCountrySelectedUseCase.invoke()

            val cachedServices = getCachedListForCountry(currentCountry)
            if (cachedServices != null && !forceRefresh) {
                _state.emit(ServicesState.SuccessServices(cachedServices))
                // Cached list is already complete, no need to reload
                if (isEnriched) return@run
            }

            if (forceRefresh && cachedServices == null) _state.emit(ServicesState.LoadingServices)

            getServicesUseCase(currentCountry, forceRefresh)
                .collect { services ->
                    processServices(services, currentCountry, forceRefresh)
                }
        }, onError = { error ->
            _state.emit(ServicesState.ErrorSetServices(error))
        })
    }

    /**
     * Returns null when the cache was built for another country or is empty.
     */
    private fun getCachedListForCountry(country: String): List<ServicesListItem>? {
        return if (cachedCountry == country) cachedList else null
    }

    /**
     * Emits up to two lists per batch: the basic list, then the enriched one. For example,
     * forceRefresh = false with an empty cache emits basic then enriched. forceRefresh = true
     * emits only the enriched list. An already enriched cache for the same country suppresses the
     * basic emission, so the screen does not fall back to unenriched rows.
     */
    private suspend fun processServices(services: List<Service>, country: String, forceRefresh: Boolean) {
        val (servicesListItems, categorizedServices) = buildServicesListUseCase(
            services = services,
            country = country,
            showOtherServices = isShowOtherService
        )

        val shouldSkipEmission = isEnriched && cachedCountry == country

        // When the basic list is emitted, it is also cached with isEnriched false, so getServices
        // will still reload it later.
        if (!shouldSkipEmission && !forceRefresh) {
            updateCache(country, servicesListItems, isFullyEnriched = false)
            _state.emit(ServicesState.SuccessServices(servicesListItems))
        }

        val enrichedItems = enrichServicesUseCase(
            context = appContext,
            basicList = servicesListItems,
            services = services,
            favorites = categorizedServices.favorites,
            mainServices = categorizedServices.mainServices
        )

        // Marks the cache complete, so a later non-forced getServices serves it without fetching.
        updateCache(country, enrichedItems, isFullyEnriched = true)

        _state.emit(ServicesState.SuccessServices(enrichedItems))
    }

    private fun updateCache(country: String, items: List<ServicesListItem>, isFullyEnriched: Boolean) {
        this.cachedCountry = country
        this.cachedList = items
        this.isEnriched = isFullyEnriched
    }

    /**
     * Applies the toggle to the cached rows and emits them before the remote call, so the screen
     * updates at once. The flag passed on is the inverse of service.favorite at the time of the
     * action.
     */
    private fun toggleFavorite(service: Service) {
        val oldFavoriteStatus = service.favorite
        val newFavoriteStatus = !oldFavoriteStatus

        val optimisticList = updateFavoriteInCache(service, newFavoriteStatus)

        if (optimisticList != null) {
            viewModelScope.run {
                _state.emit(ServicesState.SuccessServices(optimisticList))
            }
        }

        // On failure, the cached rows are set back to the old status and re-emitted, then
        // ErrorAddOrRemoveFavourites is emitted.
        viewModelScope.run(block = {
            toggleFavoriteUseCase(serviceId = service.id, isFavorite = newFavoriteStatus)
        }, onError = { error ->
            // Restore the previous favorite status in the cached list
            val rollbackList = updateFavoriteInCache(service, oldFavoriteStatus)
            if (rollbackList != null) {
                _state.emit(ServicesState.SuccessServices(rollbackList))
            }

            _state.emit(ServicesState.ErrorAddOrRemoveFavourites(error))
        })
    }

    /**
     * Returns null, and leaves the cache untouched, when either the list or its country is
     * missing. Otherwise it rewrites cachedList in place without changing cachedCountry or
     * isEnriched.
     */
    private fun updateFavoriteInCache(service: Service, isFavorite: Boolean): List<ServicesListItem>? {
        val currentList = cachedList ?: return null
        val currentCachedCountry = cachedCountry ?: return null

        // An empty service country counts as the current country.
        val isServiceFromDifferentCountry = service.country.isNotEmpty() && service.country != currentCachedCountry

        // Un-favouriting a service from another country removes its row. For example, with the
        // cache built for "A" and a service of country "B", the row is dropped. Every other case
        // only flips the row's favourite flag.
        val updatedList = if (!isFavorite && isServiceFromDifferentCountry) {
            currentList.filterNot {
                it is ServicesListItem.ServiceRow && it.service.id == service.id
            }
        } else {
            currentList.map { item ->
                if (item is ServicesListItem.ServiceRow && item.service.id == service.id) {
                    val updatedService = item.service.copy(favorite = isFavorite)
                    ServicesListItem.ServiceRow(updatedService)
                } else {
                    item
                }
            }
        }

        // Items are split by type so the list can be rebuilt in a fixed order.
        val countrySelectors = updatedList.filterIsInstance<ServicesListItem.CountrySelector>()
        val serviceRows = updatedList.filterIsInstance<ServicesListItem.ServiceRow>()
        val otherItems = updatedList.filter {
            it !is ServicesListItem.CountrySelector && it !is ServicesListItem.ServiceRow
        }

        val favorites = serviceRows.filter { it.service.favorite }
        // Favourites keep their existing relative order; only non-favourites are sorted by rank.
        val nonFavorites = serviceRows.filter { !it.service.favorite }.sortedBy { it.service.rank }

        // Country selectors first, then favorites, then the remaining services by rank, then everything else
        val reorderedList = countrySelectors + favorites + nonFavorites + otherItems

        this.cachedList = reorderedList
        return reorderedList
    }

    /**
     * The open state is persisted per service id by copying the stored map, setting the entry and
     * writing the whole map back.
     */
    private fun markAsOpen(service: Service, state: Boolean) {
        val servicesOpen = preferences.servicesOpen.toMutableMap()
        servicesOpen[service.id] = state
        preferences.servicesOpen = servicesOpen

        // The cached row's isNew is cleared whatever value state holds.
        val optimisticList = markServiceAsOpenedInCache(service.id)

        if (optimisticList != null) {
            viewModelScope.run {
                _state.emit(ServicesState.SuccessServices(optimisticList))
            }
        }
    }

    /**
     * Only the matching row changes; the rows keep their order, and a missing id leaves the list
     * equal to the cache.
     */
    private fun markServiceAsOpenedInCache(serviceId: String): List<ServicesListItem>? {
        val currentList = cachedList ?: return null

        val updatedList = currentList.map { item ->
            if (item is ServicesListItem.ServiceRow && item.service.id == serviceId) {
                ServicesListItem.ServiceRow(item.service.copy(isNew = false))
            } else {
                item
            }
        }

        this.cachedList = updatedList
        return updatedList
    }

    /**
     * Infers the previous loyalty state from the cache: true if any cached row is loyalty-enabled,
     * false for an empty or missing cache. The result is then compared with the session profile
     * flag.
     */
    private fun hasLoyaltyStatusChanged(): Boolean {
        val previouslyEnabled = cachedList?.filterIsInstance<ServicesListItem.ServiceRow>()
            ?.any { it.service.isLoyaltyEnabled } == true
        val currentlyEnabled = sessionVariables.profile.userEnabledForLoyaltyProgram
        return previouslyEnabled != currentlyEnabled
    }
}
