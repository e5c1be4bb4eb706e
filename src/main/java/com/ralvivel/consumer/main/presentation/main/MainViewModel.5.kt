package com.ralvivel.consumer.main.presentation.main

import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.main.domain.toMainDestination
import com.ralvivel.consumer.main.domain.toMainTabsDestination
import com.ralvivel.consumer.main.presentation.main.composables.PayButtonState
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.main.presentation.tabs.models.MainTabsEvent
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainBottomNavDefaults
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.RootDestination
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    @Inject
    lateinit var investRepository: InvestRepository

    private val _uiState = MutableStateFlow(MainState())
    /**
     * `Channel()` is rendezvous, so `send` suspends until a collector takes each event.
     */
    private val _events = Channel<MainEvent>()
    private val _tabsEvents = Channel<MainTabsEvent>()
    private var expandPayButtonJob: Job? = null

    private fun handleChangeDestination(
        destination: RootDestination,
        params: Map<String, Any>?,
    ) {
        run(viewModelScope) {
            // Destinations listed in the config open as native tabs. Others fall back to a
            // separate screen or to another tab.
            val isNativeTabDestination = configRepository.mainNavigationTabs.contains(destination)
            when (destination) {
                RootDestination.HOME -> {
                    if (isNativeTabDestination) {
                        _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Home))
                    } else {
                        // HOME without a native tab opens Profile instead.
                        _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Profile))
                    }
                }
                RootDestination.ACCOUNTS -> {
                    if (isNativeTabDestination) {
                        _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Accounts))
                    } else {
                        _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Profile))
                    }
                }
                RootDestination.SAVINGS -> {
                    // A missing or non-Boolean param counts as false.
                    val forceShowOnboarding = params?.get("force_show_savings_products") as? Boolean
                        ?: false

                    // If we force show onboarding, set isAvailableProductsShowed to true
                    if (forceShowOnboarding) {
                        _uiState.update { it.copy(isAvailableProductsShowed = true) }
                    }

                    if (isNativeTabDestination) {
                        _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Savings))
                    } else {
                        val profile = investRepository.getProfile()
                        val investProductsFiltered =
                            profile.products.filter {
                                val investSavingsProducts =
                                    sessionVariables.config.invest?.savingProducts ?: emptyList()
                                investSavingsProducts.contains("LIQUIDITY_PLAN") ||
                                    investSavingsProducts.contains("MONEY_MARKET_FUND")
                            }

                        // `none` is true on an empty list, so having no products counts as having
                        // no created plan.
                        val hasNoCreatedPlan =
                            investProductsFiltered.none {
                                it.status ==
                                    InvestProduct.Status.PLAN_CREATED
                            }

                        // The available products are shown only when there is no created plan, no
                        // interest products and no missing required data.
                        val isAvailableProductsShowed =
                            hasNoCreatedPlan &&
                                profile.interestProducts.isEmpty() &&
                                profile.requiredMissingData.isEmpty()

                        _events.send(
                            MainEvent.NavigateToSavings(
                                hasNoCreatedPlan,
                                isAvailableProductsShowed,
                            ),
                        )
                    }
                }
                RootDestination.INVITES -> {
                    if (isNativeTabDestination) {
                        _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Invite))
                    } else {
                        _events.send(MainEvent.NavigateToInvite)
                    }
                }
                RootDestination.LOYALTY -> {
                    val isUserInvolvedInLoyaltyProgramOrDisabled =
                        sessionVariables.profile.isUserInvolvedInLoyaltyProgramOrDisabled ||
                            sessionVariables.profile.userNotEligibleForLoyaltyProgram

                    // When neither loyalty flag is set, nothing is sent and the request is dropped
                    // without any navigation.
                    if (!isUserInvolvedInLoyaltyProgramOrDisabled) return@run

                    if (isNativeTabDestination) {
                        _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Loyalty))
                    } else {
                        _events.send(MainEvent.NavigateToLoyalty)
                    }
                }
                else -> {
                    val destinationEvent = destination.toMainDestination()
                    val tabDestination = destination.toMainTabsDestination()
                    // A full-screen mapping takes precedence over a tab mapping. When both
                    // mappings return null, the destination is ignored.
                    if (destinationEvent != null) {
                        _events.send(MainEvent.NavigateTo(destinationEvent))
                    } else if (tabDestination != null) {
                        // The loyalty enrollment status is updated before the tab event is sent,
                        // so the tab reflects it on arrival.
                        updateUserLoyaltyEnrollmentStatus(tabDestination)

                        _tabsEvents.send(MainTabsEvent.NavigateToTab(tabDestination))
                    }
                }
            }
        }
    }

    private fun handleLoyaltySignupCompleted(shouldNavigateToLoyalty: Boolean = true) {
        run(viewModelScope) {
            // first we have to change the bottom nav items, then we need to navigate to loyalty

            val items = uiState.value.bottomNavItems
            // Only the LOYALTY entry is replaced and the order is kept. With no such entry, the
            // list stays the same.
            val newItems =
                items.map {
                    if (it.tab == RootDestination.LOYALTY) {
                        MainBottomNavDefaults.loyaltyItem
                    } else {
                        it
                    }
                }
            // The bottom nav items must hold the loyalty item before the tab event below, or the
            // navigation may target a tab that is not there yet.
            _uiState.update {
                it.copy(
                    bottomNavItems = newItems,
                )
            }
            if (shouldNavigateToLoyalty) {
                // now we can navigate to loyalty tab
                _uiState.update { it.copy(tabToSelectRequest = true) }
                _tabsEvents.send(MainTabsEvent.NavigateToTab(MainTabsDestination.Loyalty))
            }
        }
    }

    fun expandPayButton() {
        // Cancelling the previous timer restarts the five-second window on every call, so an older
        // job cannot collapse the button early. Calls at 0s and 3s collapse it at 8s, not 5s.
        expandPayButtonJob?.cancel()

        expandPayButtonJob =
            viewModelScope.launch {
                _uiState.update { it.copy(payButtonState = PayButtonState.EXPANDED) }
                delay(5000L) // Pay button collapses again after 5 seconds
                collapsePayButton()
            }
    }
}
