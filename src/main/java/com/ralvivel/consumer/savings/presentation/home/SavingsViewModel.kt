/*
 * Drives the savings home screen through a state flow, a channel of one-shot navigation events and
 * a paged list of savings. The constructor injects its dependencies through a Dagger component
 * built from the application component. It then seeds the state from any invest profile already
 * loaded and from the saved amount-visibility preference, and only after that turns on paging. The
 * first Resume starts two observers that keep the loyalty fields and the savings totals current.
 * Every user action goes through onUser, and savings seen while paging are cached so that a card
 * click can pass the full record to the detail screen as JSON.
 */
package com.ralvivel.consumer.savings.presentation.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.toUiSaving
import com.ralvivel.consumer.savings.presentation.home.model.SavingEvent
import com.ralvivel.consumer.savings.presentation.home.model.SavingsAction
import com.ralvivel.consumer.savings.presentation.home.model.SavingsState
import com.ralvivel.consumer.savings.presentation.home.model.UiSaving
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.invest.ui.extensions.highestAPY
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.Saving
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SavingsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * These lateinit fields are set by inject(this) in init, so anything that reads them must run
     * after injection.
     */
    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var savingsRepository: SavingsRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var getLoyaltyTopBarStateUseCase: GetLoyaltyTopBarStateUseCase

    @Inject
    lateinit var profileRepository: ProfileRepository

    private val _uiState = MutableStateFlow(SavingsState())
    val uiState = _uiState.asStateFlow()
    /**
     * A default Channel has no buffer, so each send suspends until a collector takes the event,
     * and receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<SavingEvent>()
    val events = _events.receiveAsFlow()
    /**
     * Replaced whenever a profile arrives in updateProfileUi, and read only when the interest
     * banner is clicked.
     */
    private val interestProducts = mutableListOf<InvestProduct>()

    private val shouldLoadSavings = MutableStateFlow(false)
    /**
     * Holds every saving mapped by the paging flow, with at most one entry per id, so that a card
     * click can find the full record by id.
     */
    internal val cachedSavings = mutableSetOf<Saving>()
    /**
     * Guards the Resume branch so the two observers are started only once, however often the
     * screen resumes.
     */
    private var isObservingState = false

    @OptIn(ExperimentalCoroutinesApi::class)
    val savings: Flow<PagingData<UiSaving>> = shouldLoadSavings.filter { it }.transformLatest {
        emitAll(savingsRepository.getSavings()
            .map { savings ->
                savings.map { saving ->
                    cachedSavings.removeAll { item -> item.id == saving.id }
                    cachedSavings.add(saving)
                    saving.toUiSaving()
                }
            }.cachedIn(viewModelScope))
    }.stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    init {
        DaggerSavingsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        // investState may still be null here; in that case the screen waits for observeSavingState
        // after Resume to fill the totals.
        investRepository.investState.value?.let { profile -> updateProfileUi(profile) }

        // Setting the flag last makes the savings flow start only once the repository is injected.
        shouldLoadSavings.update { true }
        _uiState.update { state -> state.copy(amountsVisible = preferences.savingsAmountsVisible) }
    }

    fun onUser(action: SavingsAction) {
        when (action) {
            // The preference is re-read on every resume, so a change made while the screen was
            // away shows up; the observers are started only once.
            SavingsAction.Resume -> {
                if (!isObservingState) {
                    isObservingState = true
                    observeProfileState()
                    observeSavingState()
                }
                _uiState.update { state -> state.copy(amountsVisible = preferences.savingsAmountsVisible) }
            }

            SavingsAction.Refresh -> run(viewModelScope) {
                // Because the channel has no buffer, the profile refresh only begins after the
                // screen has received the refresh event.
                _events.send(SavingEvent.RefreshSavings)
                refreshProfile()
            }

            SavingsAction.CreateNewButtonClicked -> run(viewModelScope) {
                analytics.trackInvestCreateNew()
                _uiState.update { state -> state.copy(isLoadingCreateButton = true) }
                // The loading flag brackets this call so the create button can show progress while
                // the profile is fetched.
                val profile = investRepository.getProfile()
                // go to the product list when there are interest products or missing data
                if (profile.interestProducts.isNotEmpty() || profile.requiredMissingData.isNotEmpty()) {
                    _events.send(SavingEvent.NavigateToProducts)
                } else {
                    _events.send(SavingEvent.NavigateToRegularCreation)
                }
                _uiState.update { state -> state.copy(isLoadingCreateButton = false) }
            }

            SavingsAction.FaqClicked -> run(viewModelScope) {
                analytics.trackInvestInfoSavingHome()
                _events.send(SavingEvent.NavigateToFaq)
            }

            is SavingsAction.CardProductClicked -> run(viewModelScope) {
                val savingId = action.id
                // If no cached saving has this id, firstOrNull yields null and encodeToString
                // produces the JSON literal null, which is still sent together with the id.
                val event = cachedSavings
                    .firstOrNull { it.id == action.id }
                    .let { Json.encodeToString(it) }
                    .run {
                        SavingEvent.NavigateToDetail(
                            savingId,
                            this
                        )
                    }
                _events.send(event)
            }

            SavingsAction.InterestSavingBannerClicked -> run(viewModelScope) {
                analytics.trackInvestTryIt()
                // fundProduct is the first ACTIVATED interest product and upgradeProduct the first
                // PENDING_SIGNUP one; either may be null.
                val fundProduct =
                    interestProducts.firstOrNull { it.status == InvestProduct.Status.ACTIVATED }
                val upgradeProduct =
                    interestProducts.firstOrNull { it.status == InvestProduct.Status.PENDING_SIGNUP }
                upgradeProduct
                    ?.let { product ->
                        if (configRepository.isInvestCreationSelectorEnabled()) {
                            _events.send(SavingEvent.NavigateToProducts)
                        } else {
                            val getProfile = investRepository.getProfile()
                            // Invest users who already have an activated product see its details.
                            // Otherwise the tutorial opens for the pending product.
                            if (getProfile.isInvestUser && fundProduct != null) {
                                Json.encodeToString(fundProduct)
                                    .let { SavingEvent.NavigateToFundDetails(it) }
                                    .let { _events.send(it) }
                            } else {
                                Json.encodeToString(product)
                                    .let { SavingEvent.NavigateToTutorial(it) }
                                    .let { _events.send(it) }
                            }
                        }
                    } ?: run {
                    // without a pending-signup product, open the details of the activated one
                    fundProduct?.let {
                        Json.encodeToString(fundProduct)
                            .let { SavingEvent.NavigateToFundDetails(it) }
                            .let { _events.send(it) }
                    }
                }
            }

            SavingsAction.LoyaltyTopBarButtonPressed -> run(viewModelScope) {
                _events.send(SavingEvent.NavigateToLoyalty)
            }

            // The toggle reads the stored flag, negates it, saves it and pushes the new value into
            // state. For example, true becomes false in both places.
            SavingsAction.ToggleAmountVisibility -> preferences.savingsAmountsVisible
                .not()
                .also { preferences.savingsAmountsVisible = it }
                .also { value ->
                    _uiState.update { state ->
                        state.copy(amountsVisible = value)
                    }
                }
        }
    }

    private suspend fun refreshProfile() {
        // The refreshing flag is set before the fetch and cleared after it returns or fails.
        _uiState.update { state -> state.copy(isRefreshing = true) }
        try {
            // The returned profile is not used here; the screen totals change only through
            // updateProfileUi.
            investRepository.getProfile(true)
        } finally {
            _uiState.update { state -> state.copy(isRefreshing = false) }
        }
    }

    private fun observeProfileState() {
        run(viewModelScope) {
            // This collect runs for as long as the scope lives, because it is started once from
            // the guarded Resume branch.
            profileRepository.profileState.collect { profile ->
                updateLoyaltyUi(profile)
            }
        }
    }

    internal fun updateLoyaltyUi(profile: Profile?) {
        // A null profile passes null loyalty to the use case, which decides the button and points
        // for that case.
        val uiState = getLoyaltyTopBarStateUseCase(profile?.loyalty)
        _uiState.update {
            it.copy(
                showLoyaltyButton = uiState.showLoyaltyButton,
                loyaltyPoints = uiState.loyaltyPoints
            )
        }
    }

    private fun observeSavingState() {
        run(viewModelScope) {
            investRepository.investState.collect { profile ->
                profile ?: return@collect
                updateProfileUi(profile)
            }
        }
    }

    internal fun updateProfileUi(profile: InvestProfile) {
        interestProducts.clear()
        interestProducts.addAll(profile.interestProducts)
        val highestAPY = profile.highestAPY
        // The banner shows only when no interest product has PLAN_CREATED, at least one regular
        // product has PLAN_CREATED and highestAPY is non-empty. For example, one regular plan plus
        // a non-empty APY, with no interest plan, shows it.
        val visibilityToggleAvailable = !profile.interestProducts.any { product ->
            product.status == InvestProduct.Status.PLAN_CREATED
        } && profile.regularProducts.any { product ->
            product.status == InvestProduct.Status.PLAN_CREATED
        } && !highestAPY.isNullOrEmpty()
        // isRefreshing is also cleared here, so a profile arriving through the observer ends any
        // refresh indicator.
        _uiState.update { state ->
            state.copy(
                totalAmount = profile.totalSavedAmountUnit,
                totalAmountCurrency = profile.currency,
                totalProfit = profile.totalSavingsProfit,
                highestAPY = highestAPY,
                showInterestSavingBanner = visibilityToggleAvailable,
                isRefreshing = false
            )
        }
    }
}
