/*
 * Backs the funds home screen by fetching the user's investment plans and the available products
 * in parallel and merging them into one FundsState that the UI observes. The raw models are cached
 * so that later card clicks can be serialized into one-shot navigation events on a channel.
 * Profile totals, loyalty top-bar data and the amount-visibility preference all write into the
 * same state flow. Screen actions come in through onUser, which hands each one to loading,
 * navigation or a preference toggle.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.toUiFunds
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsAction
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsEvent
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsState
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class FundsHomeViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Every writer copies the current state inside update, so coroutines running at the same time
     * change only their own fields and do not overwrite each other's.
     */
    private val _uiState = MutableStateFlow(FundsState())
    val uiState: StateFlow<FundsState> = _uiState.asStateFlow()

    @Inject
    lateinit var investmentRepository: InvestRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var getLoyaltyTopBarStateUseCase: GetLoyaltyTopBarStateUseCase

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var analytics: InvestAnalytics

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector takes the
     * event, and receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<FundsEvent>()
    val events: Flow<FundsEvent> = _events.receiveAsFlow()

    /**
     * The caches keep the full models behind the UiFunds cards, because click handlers serialize
     * them by id for the next screen.
     */
    private val cachedFunds = mutableSetOf<Invest>()
    private val cachedProducts = mutableSetOf<InvestProduct>()

    init {
        // Injection must run before anything else here, because the very next steps read
        // preferences and the repositories.
        DaggerInvestComponent.factory().create(applicationComponent).inject(this)
        // getProfile runs in its own block, separate from loadAllFunds, so the profile load and
        // the fund loading proceed independently.
        run(viewModelScope) {
            getProfile()
        }
        loadAllFunds()
        _uiState.update { it.copy(amountsVisible = preferences.fundPlanAmountsVisible) }
    }

    private fun loadAllFunds() {
        // The second lambda runs when the load fails and clears isLoading so the spinner does not
        // stay on.
        run(viewModelScope, {
            _uiState.update { it.copy(isLoading = true) }

            // Plans and products are fetched concurrently with async and awaited together.
            val plansDeferred = async {
                investmentRepository.getUserPlans()
                    .filter { it.product?.type != "MONEY_MARKET_FUND" }
                    .map {
                        // Removing by id before adding means a refresh replaces the earlier entry
                        // instead of keeping both.
                        cachedFunds.removeAll { cachedItem -> cachedItem.id == it.id }
                        cachedFunds.add(it)
                        // Plans become the created cards, and their isFundCreated flag later
                        // decides the click path.
                        it.toUiFunds().copy(isFundCreated = true)
                    }

            }

            val productsDeferred = async {
                // Products whose status is PLAN_CREATED are left out of the not-created list.
                investmentRepository.getProducts()
                    .filter { it.status != InvestProduct.Status.PLAN_CREATED }
                    .map {
                        cachedProducts.removeAll { cachedItem -> cachedItem.id == it.id }
                        cachedProducts.add(it)
                        // The narrowest image is chosen: with widths 300 and 120, the 120-wide url
                        // is used, and with no images orEmpty supplies the fallback.
                        val imageUrl = it.images.minByOrNull { img -> img.width }?.url.orEmpty()
                        UiFunds(
                            id = it.id,
                            productType = it.type,
                            productName = it.name,
                            productDescription = it.description,
                            isFundCreated = false,
                            imageUrl = imageUrl
                        )
                    }
            }

            // A failure in either deferred comes out here, so neither list is published.
            val plans = plansDeferred.await()
            val products = productsDeferred.await()

            // Both lists and the loading flag change in one update, so the UI never shows one list
            // loaded and the other stale.
            _uiState.update { it.copy(isLoading = false, fundsCreated = plans, fundsNotCreated = products) }
        }) { _ ->
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun onUser(action: FundsAction) {
        when (action) {
            // On resume, the preference is read again so the visibility toggle matches what is
            // stored.
            FundsAction.Resume -> {
                observeProfileState()
                _uiState.update { it.copy(amountsVisible = preferences.fundPlanAmountsVisible) }
            }

            // Refresh passes refresh = true to the profile call and reloads both fund lists.
            FundsAction.Refresh -> {
                run(viewModelScope) {
                    getProfile(refresh = true)
                }
                loadAllFunds()
            }

            is FundsAction.CardProductClicked -> {
                run(viewModelScope) {
                    // Created cards look up the cached Invest by id; if none is cached,
                    // firstOrNull gives null and the event carries the JSON null.
                    if (action.isCreated) {
                        _events.send(
                            FundsEvent.NavigateToDetail(
                                id = action.id,
                                fundJson = Json.encodeToString(cachedFunds.firstOrNull { it.id == action.id })
                            )
                        )
                    } else {
                        // Cards that are not yet created take the same tracking and explore path
                        // as ExploreClicked, keyed by productId rather than id.
                        analytics.trackInvestFundExplore(action.productType, OriginFlow.EXPLORE)
                        navigateToExplore(action.productId)
                    }
                }
            }

            is FundsAction.ExploreClicked -> {
                analytics.trackInvestFundExplore(action.productType, OriginFlow.EXPLORE)
                navigateToExplore(action.productId)
            }

            FundsAction.FaqPressed -> {
                run(viewModelScope) {
                    _events.send(FundsEvent.NavigateToFaq)
                }
            }

            FundsAction.LoyaltyTopBarButtonPressed -> handleLoyaltyTopBarButtonPressed()

            // The new value is stored in preferences first and then mirrored into state, so the
            // next Resume reads the same value back.
            FundsAction.ToggleAmountVisibility -> {
                val visible = !preferences.fundPlanAmountsVisible
                preferences.fundPlanAmountsVisible = visible
                _uiState.update { it.copy(amountsVisible = visible) }
            }
        }
    }

    private fun handleLoyaltyTopBarButtonPressed() {
        run(viewModelScope) {
            _events.send(FundsEvent.NavigateToLoyalty)
        }
    }

    /**
     * This flag makes repeated Resume actions start only one collector of profileState.
     */
    private var isObservingProfileState = false

    private fun observeProfileState() {
        if (isObservingProfileState) return
        isObservingProfileState = true
        run(viewModelScope) {
            profileRepository.profileState.collect { profile ->
                updateLoyaltyUi(profile)
            }
        }
    }
    private fun updateLoyaltyUi(profile: Profile?) {
        // A null profile passes a null loyalty value into the use case, which decides the button
        // visibility and points.
        val loyaltyTopBarState = getLoyaltyTopBarStateUseCase(profile?.loyalty)
        _uiState.update {
            it.copy(
                showLoyaltyButton = loyaltyTopBarState.showLoyaltyButton,
                loyaltyPoints = loyaltyTopBarState.loyaltyPoints,
            )
        }
    }
    private fun navigateToExplore(id: String) {
        run(viewModelScope) {
            // If products have not loaded yet or the id is unknown, product is null and is
            // serialized as such.
            val product = cachedProducts.firstOrNull { it.id == id }
            _events.send(
                FundsEvent.NavigateToExplore(Json.encodeToString(product))
            )
        }
    }

    private suspend fun getProfile(refresh: Boolean = false) {
        // isRefreshing is true only for a pull-to-refresh; the initial load sets it false.
        _uiState.update { it.copy(isRefreshing = refresh) }
        val investProfile = try {
            investmentRepository.getProfile(refresh)
        } catch (e: Throwable) {
            _uiState.update { it.copy(isRefreshing = false) }
            throw e
        }
        _uiState.update {
            it.copy(
                totalAmount = investProfile.totalInvestedAmountUnit,
                totalProfit = investProfile.totalProfit,
                totalAmountCurrency = investProfile.currency,
                isRefreshing = false
            )
        }
    }
}
