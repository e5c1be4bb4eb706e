/*
 * Backs a screen for choosing a savings product: it loads the invest profile on creation and on
 * Refresh, keeps the full domain products next to the mapped UI state, and turns user actions into
 * state changes or one-shot navigation events. The first load bypasses the cache only when the
 * saved state asks for it. Profile observation for the loyalty top bar starts on Resume, and each
 * Resume cancels the previous collection first. The create button resolves the product selected on
 * the current tab and routes to fund details, the tutorial or savings creation.
 */
package com.ralvivel.consumer.savings.presentation.products

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.invest.presentation.InvestAnalytics
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.toUiSavingProduct
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsAction
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsEvent
import com.ralvivel.consumer.savings.presentation.products.model.SavingsProductsState
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The lateinit fields below are filled by the component injection inside init, so no property
 * initializer that runs before it may touch them.
 */
internal class SavingsProductsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var getLoyaltyTopBarStateUseCase: GetLoyaltyTopBarStateUseCase

    @Inject
    lateinit var analytics: InvestAnalytics

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * All UI state lives here and is changed only through update with copy, so each change works
     * on the latest value.
     */
    private val _uiState = MutableStateFlow(SavingsProductsState())
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _events = Channel<SavingsProductsEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Keeps the domain products behind the UI items so the create and APY actions can serialize
     * the full product by id. It is cleared and refilled on every load.
     */
    private val products = mutableListOf<InvestProduct>()
    private var profileStateJob: Job? = null
    /**
     * True only when the saved entry is the Boolean true. A missing or null entry gives false.
     */
    private val forceRefresh = savedStateHandle.get<Boolean>("REFRESH_PRODUCTS") == true

    init {
        // Must run before the first load, which uses investRepository.
        DaggerSavingsComponent.factory().create(applicationComponent).inject(this)

        getInvestmentProfile(forceRefresh)
    }

    fun onUser(action: SavingsProductsAction) {
        when (action) {
            SavingsProductsAction.Resume -> {
                // Called on every resume. observeProfileState cancels the earlier collection, so
                // only one runs at a time.
                observeProfileState()
            }

            SavingsProductsAction.RegularTabPressed -> {
                analytics.trackInvestSavingToggle()
            }

            SavingsProductsAction.InterestTabPressed -> {
                analytics.trackInvestInterestToggle()
            }

            is SavingsProductsAction.CurrentPageChanged -> {
                // The state changes only when the pager reports a different page from the one
                // already selected.
                if (action.page != uiState.value.selectedTabIndex) {
                    _uiState.update {
                        it.copy(selectedTabIndex = action.page)
                    }
                }
            }

            is SavingsProductsAction.RegularProductItemPressed -> {
                _uiState.update {
                    it.copy(selectedRegularProductId = action.product.id)
                }
            }

            is SavingsProductsAction.InterestProductItemPressed -> {
                // Products already created can't be selected, so tapping one keeps the previous
                // selection.
                if (!action.product.alreadyCreated) {
                    _uiState.update {
                        it.copy(selectedInterestProductId = action.product.id)
                    }
                }
            }

            SavingsProductsAction.CreateButtonPressed -> {
                viewModelScope.launch {
                    // Index 0 is the interest tab, the same index getInvestmentProfile picks when
                    // a money market fund is offered.
                    val isInterestTab = uiState.value.selectedTabIndex == 0

                    analytics.trackInvestTypeCreate(isInterestTab)

                    val productId = if (isInterestTab) {
                        uiState.value.selectedInterestProductId
                    } else {
                        uiState.value.selectedRegularProductId
                    }
                    // Gives null when no id is selected or the id isn't in the loaded list, which
                    // sends the flow to the else branch below.
                    val selectedProduct = products.find { it.id == productId }

                    when {
                        // Found interest products are routed by status. For a status other than
                        // the three checked here, no event is sent.
                        isInterestTab && selectedProduct != null -> {
                            when {
                                selectedProduct.status == InvestProduct.Status.PENDING_SIGNUP -> {
                                    // Whether the user is already an invest user decides the
                                    // target: fund details if so, otherwise the tutorial. Both
                                    // receive the product as JSON.
                                    val profile = investRepository.getProfile()
                                    if (profile.isInvestUser) {
                                        val productData = Json.encodeToString(selectedProduct)
                                        _events.send(
                                            SavingsProductsEvent.NavigateToFundsDetails(
                                                productData,
                                                false
                                            )
                                        )
                                    } else {
                                        val productData = Json.encodeToString(selectedProduct)
                                        _events.send(
                                            SavingsProductsEvent.NavigateToTutorial(
                                                productData
                                            )
                                        )
                                    }
                                }

                                selectedProduct.status == InvestProduct.Status.ACTIVATED ||
                                    selectedProduct.status == InvestProduct.Status.PLAN_CREATED -> {
                                    val productData = Json.encodeToString(selectedProduct)
                                    // The false flag marks this as the create path, unlike the APY
                                    // path, which passes true.
                                    _events.send(SavingsProductsEvent.NavigateToFundsDetails(productData, false))
                                }
                            }
                        }

                        else -> {
                            // Covers the regular tab and the interest tab with no matching
                            // product. A null id is sent as an empty string, always with the same
                            // plan type.
                            _events.send(
                                SavingsProductsEvent.NavigateToSavingCreation(
                                    productId ?: "",
                                    "LIQUIDITY_PLAN"
                                )
                            )
                        }
                    }
                }
            }

            is SavingsProductsAction.ApyPressed -> {
                run(viewModelScope) {
                    // The product may be missing from the list. Encoding with the nullable type
                    // argument then produces a JSON null instead of failing at compile time on the
                    // type.
                    val product = products.find { it.id == action.product.id }
                    _events.send(
                        SavingsProductsEvent.NavigateToFundsDetails(
                            Json.encodeToString<InvestProduct?>(product),
                            true
                        )
                    )
                }
            }

            SavingsProductsAction.FaqPressed -> {
                // Only this entry tracks analytics. TaxCodeLearnMorePressed sends the same
                // NavigateToFaq event without tracking.
                analytics.trackInvestInfoSavingProducts()
                run(viewModelScope) {
                    _events.send(SavingsProductsEvent.NavigateToFaq)
                }
            }

            SavingsProductsAction.Refresh -> {
                // Always forces a reload, whatever flag the first load used.
                getInvestmentProfile(true)
            }

            SavingsProductsAction.AddTaxCodeButtonPressed -> {
                run(viewModelScope) {
                    _events.send(SavingsProductsEvent.NavigateToInsertTaxCode)
                }
            }

            SavingsProductsAction.TaxCodeLearnMorePressed -> {
                run(viewModelScope) {
                    _events.send(SavingsProductsEvent.NavigateToFaq)
                }
            }

            SavingsProductsAction.LoyaltyTopBarButtonPressed -> {
                run(viewModelScope) {
                    _events.send(SavingsProductsEvent.NavigateToLoyalty)
                }
            }
        }
    }

    private fun observeProfileState() {
        run(viewModelScope) {
            // Stores this coroutine's own Job so the next Resume can cancel this collection before
            // starting a new one.
            profileStateJob?.cancel()
            profileStateJob = currentCoroutineContext()[Job]
            // The collection runs until its flow completes or the job is cancelled, updating the
            // top bar on every profile emission.
            profileRepository.profileState.collect { profile ->
                updateLoyaltyUi(profile)
            }
        }
    }

    private fun updateLoyaltyUi(profile: Profile?) {
        // A null profile passes null loyalty to the use case, which decides what the top bar
        // shows.
        val loyaltyTopBarState = getLoyaltyTopBarStateUseCase(profile?.loyalty)
        _uiState.update {
            it.copy(
                showLoyaltyButton = loyaltyTopBarState.showLoyaltyButton,
                loyaltyPoints = loyaltyTopBarState.loyaltyPoints
            )
        }
    }

    private fun getInvestmentProfile(forceRefresh: Boolean) {
        run(viewModelScope) {
            // Loading is set before the fetch so the screen shows progress while getProfile
            // suspends.
            _uiState.update {
                it.copy(loading = true)
            }

            val profile = investRepository.getProfile(forceRefresh)
            // Clearing before addAll replaces the list, so ids from an earlier load can't be found
            // afterwards.
            products.clear()
            products.addAll(profile.products)

            // Each load resets both selections to the first product of its list, or to null when
            // the list is empty. For example, interest products [fund A of type MONEY_MARKET_FUND,
            // B] give tab 0 with A selected. The tax code button shows only while TAX_INFORMATION
            // is among the missing data.
            _uiState.update { value ->
                value.copy(
                    loading = false,
                    // The interest tab comes first when a money market fund is offered
                    selectedTabIndex = if (profile.interestProducts.any { it.type == "MONEY_MARKET_FUND" }) 0 else 1,
                    regularProducts = profile.regularProducts.map { it.toUiSavingProduct() },
                    interestProducts = profile.interestProducts.map { it.toUiSavingProduct() },
                    selectedInterestProductId = profile.interestProducts.firstOrNull()?.id,
                    selectedRegularProductId = profile.regularProducts.firstOrNull()?.id,
                    showTaxCodeButton = profile.requiredMissingData.any { it == InvestProfile.RequiredMissingData.TAX_INFORMATION }
                )
            }
        }
    }
}
