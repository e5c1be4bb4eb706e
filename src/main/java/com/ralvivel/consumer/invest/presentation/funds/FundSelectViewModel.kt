/*
 * Fills a state flow for a fund selection screen with the investable products, a money market fund
 * widget flag and loyalty top bar data. It also turns user actions into one-off navigation events
 * sent through a channel. The constructor injects dependencies first, then starts the product load
 * and the widget check in the view model scope. Loyalty data only starts flowing after a Resume
 * action arrives. The screen reads state from uiState and navigation from events.
 */
package com.ralvivel.consumer.invest.presentation.funds

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectAction
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectEvent
import com.ralvivel.consumer.invest.presentation.funds.models.FundsSelectState
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class FundSelectViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var getLoyaltyTopBarStateUseCase: GetLoyaltyTopBarStateUseCase

    /**
     * Holds all screen state. Every writer uses update with copy, so coroutines running at once
     * change only their own fields and keep the others.
     */
    private val _uiState = MutableStateFlow(FundsSelectState())
    val uiState = _uiState.asStateFlow()

    /**
     * The channel has the default rendezvous capacity, so each send suspends until the screen
     * collects the event. receiveAsFlow gives each event to only one collector, so a navigation is
     * not replayed.
     */
    private val _events = Channel<FundsSelectEvent>()
    val events = _events.receiveAsFlow()

    init {
        // Must run before getProducts and the block below, because both read lateinit repositories
        // that would throw UninitializedPropertyAccessException if not yet injected.
        DaggerInvestComponent.factory()
            .create(applicationComponent)
            .inject(this)

        getProducts()

        run(viewModelScope) {
            // Reads the current investState value once rather than following it. If it or its
            // products is null, isUserHasMoneyMarketFund is null and the widget stays hidden even
            // when config allows it.
            val investProfile = investRepository.investState.value
            val isUserHasMoneyMarketFund = investProfile?.products
                ?.any { product -> product.type == "MONEY_MARKET_FUND" }
            _uiState.update {
                it.copy(
                    showMoneyMarketFundWidget = configRepository.shouldShowMoneyMarketFundWidget() &&
                        isUserHasMoneyMarketFund == true
                )
            }
        }
    }

    /**
     * Loads the profile and keeps every product except LIQUIDITY_PLAN ones. For example, products
     * A, LIQUIDITY_PLAN, B become funds A, B. isLoading is cleared only in the same block, after
     * getProfile returns.
     */
    private fun getProducts() {
        run(viewModelScope) {
            _uiState.update {
                it.copy(isLoading = true)
            }

            val getProfileResult = investRepository.getProfile()

            val products = getProfileResult.products
                .filter { it.type != "LIQUIDITY_PLAN" }

            _uiState.update {
                it.copy(
                    isLoading = false,
                    funds = products
                )
            }
        }
    }

    fun onUser(action: FundsSelectAction) {
        when (action) {
            is FundsSelectAction.OnFundClicked -> {
                // Tracked right away, before the event send is launched, so analytics does not
                // wait for the screen to collect.
                analytics.trackInvestFundExplore(
                    componentName = action.productType,
                    originFlow = OriginFlow.EXPLORE
                )

                run(viewModelScope) {
                    _events.send(
                        FundsSelectEvent.NavigateToFundDetails(
                            action.investProductJson
                        )
                    )
                }
            }

            FundsSelectAction.OnMoneyBoxClicked -> {
                run(viewModelScope) {
                    analytics.tracInvestRemuneratedMoneyBox()

                    // Goes to the savings tab when the main navigation has one, and otherwise to
                    // the separate savings products screen.
                    val tabs = configRepository.mainNavigationTabs
                    if (tabs.contains(RootDestination.SAVINGS)) {
                        _events.send(FundsSelectEvent.NavigateToSavingsTab)
                    } else {
                        _events.send(FundsSelectEvent.NavigateToSavingsProductsActivity)
                    }
                }
            }

            FundsSelectAction.FaqPressed -> {
                run(viewModelScope) {
                    analytics.trackInvestFundInfo(OriginPage.EXPLORE)
                    _events.send(FundsSelectEvent.NavigateToFaq)
                }
            }

            FundsSelectAction.LoyaltyTopBarButtonPressed -> {
                handleLoyaltyTopBarButtonPressed()
            }

            FundsSelectAction.Resume -> observeProfileState()
        }
    }

    /**
     * Resume can arrive each time the screen comes back. This flag lets only the first Resume
     * start a collector, so later resumes add no duplicate collectors on profileState.
     */
    private var isObservingProfile = false

    private fun observeProfileState() {
        if (isObservingProfile) return
        isObservingProfile = true
        run(viewModelScope) {
            profileRepository.profileState.collect { profile ->
                updateLoyaltyUi(profile)
            }
        }
    }

    private fun updateLoyaltyUi(profile: Profile?) {
        // A null profile passes null loyalty to the use case, which then decides the button
        // visibility and points.
        val loyaltyUiState = getLoyaltyTopBarStateUseCase(profile?.loyalty)
        _uiState.update {
            it.copy(
                showLoyaltyButton = loyaltyUiState.showLoyaltyButton,
                loyaltyPoints = loyaltyUiState.loyaltyPoints
            )
        }
    }

    private fun handleLoyaltyTopBarButtonPressed() {
        run(viewModelScope) {
            _events.send(FundsSelectEvent.NavigateToLoyalty)
        }
    }

}
