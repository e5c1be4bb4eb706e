/*
 * Drives the loyalty screen for enrolled users: it holds one `LoyaltyEnabledUiState` in a state
 * flow and sends one-shot navigation and error events through a channel. Construction injects the
 * dependencies, applies the close-button flag, the cached balance and the remote config, and then
 * starts the first load. User input arrives only through `onUser`, which changes state directly,
 * sends an event, or starts a coroutine that calls the repositories and helper managers. The claim
 * path runs a fixed order of steps: backend claim, removal animation, cache clear, then reloads of
 * points, balance, bar and movements.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.loyalty.ui.enabled.manager.BudgetBonusManager
import com.ralvivel.consumer.loyalty.ui.enabled.manager.FeaturedServicesMapper
import com.ralvivel.consumer.loyalty.ui.enabled.manager.LoyaltyNavigationHandler
import com.ralvivel.consumer.loyalty.ui.enabled.manager.LoyaltyPrizesCalculator
import com.ralvivel.consumer.loyalty.ui.enabled.model.ClaimState
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledAction
import com.ralvivel.consumer.loyalty.ui.enabled.model.LoyaltyEnabledUserEvent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation
import com.ralvivel.shared.loyalty.api.models.ActivityEntityType
import com.ralvivel.shared.loyalty.ui.config.HomeLoyaltyPrizesConfig
import com.ralvivel.shared.loyalty.ui.models.LoyaltyEnabledUiState
import com.ralvivel.shared.loyalty.ui.utils.toLoyaltyMovementUI
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the loyalty enabled user screen.
 *
 * Delegates to:
 * - [LoyaltyPrizesCalculator]: Handles progress calculations and prize unlocking logic.
 * - [BudgetBonusManager]: Handles Budget Bonus eligibility and membership joining.
 * - [FeaturedServicesMapper]: Maps backend data to UI models for featured services.
 * - [LoyaltyNavigationHandler]: Centralizes navigation intent generation.
 */
class LoyaltyEnabledUserViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    // --- Dependencies ---
    @Inject lateinit var loyaltyRepository: LoyaltyRepository
    @Inject lateinit var profileRepository: ProfileRepository
    @Inject lateinit var loyaltyAnalytics: LoyaltyAnalytics
    @Inject lateinit var sessionVariables: SessionVariables
    @Inject lateinit var loyaltyUserInformation: LoyaltyUserInformation
    @Inject lateinit var loyaltyPrizesCalculator: LoyaltyPrizesCalculator
    @Inject lateinit var budgetBonusManager: BudgetBonusManager
    @Inject lateinit var featuredServicesMapper: FeaturedServicesMapper
    @Inject lateinit var navigationHandler: LoyaltyNavigationHandler
    @Inject lateinit var activeRepository: ActiveRepository
    @Inject lateinit var activeLocalDataSource: ActiveLocalDataSource

    // --- State Management ---
    private val appContext by lazy { applicationComponent.applicationContext() }

    /**
     * Internal rather than private, so code elsewhere in the module can write screen state
     * directly. Every change goes through `update` with `copy`, so concurrent coroutines do not
     * overwrite each other's fields.
     */
    internal val _uiState = MutableStateFlow(LoyaltyEnabledUiState())
    val uiState: StateFlow<LoyaltyEnabledUiState> = _uiState.asStateFlow()

    /**
     * A default rendezvous channel has no buffer, so `send` suspends until the screen collects.
     * That is why each send below runs inside a coroutine. `receiveAsFlow` hands each event to
     * only one collector.
     */
    private val _events = Channel<LoyaltyEnabledUserEvent>()
    val events: Flow<LoyaltyEnabledUserEvent> = _events.receiveAsFlow()

    /**
     * Holds the balance read by the most recent services refresh and the prize list read into the
     * old prizes config. It is kept apart from the screen state because the UI does not observe
     * it.
     */
    private val _claimState = MutableStateFlow(ClaimState())
    
    /**
     * Reads a nullable value from the navigation arguments; a missing key is mapped to false in
     * `checkCloseButton`.
     */
    private val showCloseButton = savedStateHandle.get<Boolean?>("SHOW_CLOSE_BUTTON")

    /**
     * Read by `loadBonusesData` when it builds the bonus section. A `SetIsNewLayout` action only
     * takes effect on the next bonus load.
     */
    private var isNewLayout: Boolean = false

    /**
     * The tutorial indices must match the values the screen passes in `TrackTutorialBox` and
     * `TrackUnderstoodTutorial`.
     */
    private companion object {
        const val SUPPORTED_COUNTRY_FOR_SERVICES = "IT"
        const val TUTORIAL_EARN_POINTS = 0
        const val TUTORIAL_USE_POINTS = 1
    }

    init {
        // Injection must run first: the calls below read `lateinit` fields, and reading one before
        // injection throws.
        DaggerLoyaltyComponent.factory().create(applicationComponent).inject(this)
        
        checkCloseButton()
        loadCachedBalance()
        getInfoFromConfig()
        
        // Initial data load
        loadData(forceRefresh = false)
    }

    private fun loadCachedBalance() {
        // Only a positive cached balance is shown. With zero or less, the default balance stays
        // until the services load replaces it.
        loyaltyRepository.cachedLoyaltyBalance.takeIf { it > 0 }?.let { cached ->
            _uiState.update { it.copy(progressState = it.progressState.copy(balance = cached)) }
        }
    }

    /**
     * With `forceRefresh` false, as on the first load, the refresh indicator is never turned on.
     * The `finally` block then leaves it alone.
     */
    private fun loadData(forceRefresh: Boolean = true) {
        // The sections load one after another, each failing on its own (the *Job functions beside
        // this class), so a failed one does not keep the others from loading. A refresh shows its
        // indicator until they are done.
        _uiState.update { it.copy(isRefreshing = forceRefresh) }
        // The sections load in sequence inside one coroutine: points, services, bonuses, bar, then
        // movements.
        viewModelScope.launch {
            try {
                loadPointsJob(forceRefresh)
                loadServicesJob()
                loadBonusesJob(forceRefresh)
                loadLoyaltyBarJob(forceRefresh)
                loadMovementsJob()
            } finally {
                // Runs even if the coroutine is cancelled or a section throws, so a
                // pull-to-refresh indicator cannot stay on.
                if (forceRefresh) _uiState.update { it.copy(isRefreshing = false) }
            }
        }
    }

    /**
     * The single entry point for UI actions. Each branch either changes state synchronously or
     * launches a coroutine, so the caller never blocks.
     */
    fun onUser(action: LoyaltyEnabledAction) {
        when (action) {
            LoyaltyEnabledAction.Refresh -> {
                // The cache is cleared before the forced reload, so the loads in `loadData` cannot
                // return stale cached data.
                loyaltyRepository.clearLoyaltyCache()
                loadData()
                // This is sent in parallel with the reload, not after it. The screen receives the
                // event while the data is still loading.
                viewModelScope.launch { _events.send(LoyaltyEnabledUserEvent.Refresh) }
            }

            is LoyaltyEnabledAction.ClaimPrize -> claimPrize(action.id)
            is LoyaltyEnabledAction.ShowTierBottomSheet -> {
                // The sheet is opened or closed from the action's own flag, with no other checks.
                _uiState.update { it.copy(bonusUIState = it.bonusUIState.copy(showTierBottomSheet = action.show)) }
            }

            is LoyaltyEnabledAction.NavigateBackClicked -> viewModelScope.launch {
                _events.send(LoyaltyEnabledUserEvent.NavigateBack)
            }

            is LoyaltyEnabledAction.SeeAllTransactionsClicked -> viewModelScope.launch {
                _events.send(LoyaltyEnabledUserEvent.NavigateToAllTransactions)
            }

            is LoyaltyEnabledAction.SetBudgeButtonClicked -> joinLoyaltyExtra()

            is LoyaltyEnabledAction.TierBottomSheetCTAClicked -> {
                // The sheet is closed before the navigation event is sent, so it is not still open
                // when the user comes back.
                _uiState.update { it.copy(bonusUIState = it.bonusUIState.copy(showTierBottomSheet = false)) }
                viewModelScope.launch { _events.send(LoyaltyEnabledUserEvent.NavigateToSetBudget) }
            }

            LoyaltyEnabledAction.RefreshBudgetBonusInfo -> {
                viewModelScope.launch {
                    // `forceProfile` is true here, while `forceRefresh` keeps its false default.
                    loadBonusesData(forceProfile = true)
                }
            }

            LoyaltyEnabledAction.UpdateTooltipVisibility -> {
                // Only the session flag is cleared here. `showToolTipForPrizes` needs both this
                // flag and the repository flag, so the tooltip stays hidden for the rest of the
                // session.
                sessionVariables.showTooltipForPrizes = false
            }

            is LoyaltyEnabledAction.SetIsNewLayout -> isNewLayout = action.isNew
            is LoyaltyEnabledAction.TrackTutorialBox -> when (action.tutorial) {
                // Any index other than 0 or 1 matches no branch and tracks nothing.
                TUTORIAL_EARN_POINTS -> loyaltyAnalytics.loyaltyHowToEarnPoints()
                TUTORIAL_USE_POINTS -> loyaltyAnalytics.loyaltyHowToUsePoints()
            }

            is LoyaltyEnabledAction.TrackInfoClicked -> {
                loyaltyAnalytics.progressTabTapped(OriginPage.LOYALTY)
            }

            is LoyaltyEnabledAction.TrackUnderstoodTutorial -> {
                // Every value other than 0 counts as the USE flow. For example, an index of 1 or 7
                // both track `OriginFlow.USE`.
                val flow = if (action.tutorial == TUTORIAL_EARN_POINTS) {
                    OriginFlow.EARN
                } else OriginFlow.USE
                loyaltyAnalytics.trackUnderstoodOnTutorial(flow)
            }

            LoyaltyEnabledAction.GoToLoyaltyExtraFaq -> {
                run(viewModelScope, {
                    // The FAQ article id is a fixed constant passed to the screen. The id is not
                    // built in this class.
                    _events.send(LoyaltyEnabledUserEvent.NavigateToFaq(29675902427677L))
                })
            }

            LoyaltyEnabledAction.GotToPagoPaNewPayment -> {
                // The sheet is hidden before navigating away from it. The same order is used for
                // the transactions history entry.
                hidePagoPaBottomSheet()
                run(viewModelScope, {
                    _events.send(LoyaltyEnabledUserEvent.NavigateToPagoPaScanner)
                })
            }

            LoyaltyEnabledAction.GotToPagoPaTransactionsHistory -> {
                hidePagoPaBottomSheet()
                run(viewModelScope, {
                    _events.send(LoyaltyEnabledUserEvent.NavigateToPagoPaTransactionsHistory)
                })
            }

            LoyaltyEnabledAction.HidePagoPaBottomSheet -> {
                hidePagoPaBottomSheet()
            }

            is LoyaltyEnabledAction.OnServiceItemClick -> {
                val stringId = action.id
                // The match ignores case and looks anywhere in the id, so an id such as
                // "pago_pa_bills" opens the bottom sheet instead of navigating.
                if (stringId.contains("PAGO_PA", ignoreCase = true)) {
                    _uiState.update { it.copy(showPagoPaBottomSheet = true) }
                } else {
                    run(viewModelScope, {
                        val intent = getIntent(stringId)
                        // An id that the navigation handler does not recognise gives null, and the
                        // click then does nothing.
                        if (intent != null) {
                            _events.send(LoyaltyEnabledUserEvent.NavigateToService(intent))
                        }
                    })
                }
            }
        }
    }

    /**
     * Used by three actions, so every way out of the sheet resets the same flag.
     */
    private fun hidePagoPaBottomSheet() {
        _uiState.update {
            it.copy(showPagoPaBottomSheet = false)
        }
    }

    /**
     * A missing or null saved-state value shows no close button.
     */
    private fun checkCloseButton() {
        _uiState.update { it.copy(showCloseButton = showCloseButton ?: false) }
    }

    private fun joinLoyaltyExtra() {
        // Two different sources are read: the status enum already in the screen state is used for
        // analytics, and the raw profile string decides the branch.
        val budgetBonusStatus = _uiState.value.bonusUIState.userBudgetStatusEnum
        // A missing profile or a missing bonus field becomes "UNKNOWN". That value does not equal
        // "DISABLED", so such users only see the tier sheet.
        val budgetStatus = sessionVariables.profile.current?.loyalty?.bonusFeatures?.budgetStatus ?: "UNKNOWN"
        
        // Unified tracking via manager
        budgetBonusManager.trackEventFromButton(budgetBonusStatus)

        // Only a "DISABLED" status joins the programme on the backend. Every other status opens
        // the tier sheet straight away.
        if (budgetStatus == "DISABLED") {
            run(viewModelScope, {
                _uiState.update { it.copy(bonusUIState = it.bonusUIState.copy(isJoinLoading = true)) }
                
                // Call backend to join
                val result = budgetBonusManager.joinLoyaltyExtra()
                
                // The manager's result replaces the whole bonus state. Any bonus fields set
                // earlier, such as the terms URL, are replaced by whatever the result holds.
                _uiState.update { 
                    it.copy(bonusUIState = result.copy(isJoinLoading = false, showTierBottomSheet = true)) 
                }
            }, { _ ->
                _uiState.update { 
                    // The fallback block clears the spinner and keeps the tier sheet closed.
                    it.copy(bonusUIState = it.bonusUIState.copy(isJoinLoading = false, showTierBottomSheet = false)) 
                }
            })
        } else {
            // The status was already tracked above, so this branch only opens the sheet.
            _uiState.update {
                it.copy(bonusUIState = it.bonusUIState.copy(showTierBottomSheet = true))
            }
        }
    }

    /**
     * Widget visibility is derived from the fetched status and tiers together. `isNewSection` is
     * stamped from the layout flag at the moment of the call.
     */
    internal suspend fun loadBonusesData(forceProfile: Boolean = false, forceRefresh: Boolean = false) {
        val bonusUIState = budgetBonusManager.fetchBonusesData(forceProfile, forceRefresh)
        _uiState.update {
            it.copy(
                showBudgetBonusWidget = budgetBonusManager.shouldShowWidget(
                    userBudgetStatus = bonusUIState.userBudgetStatusEnum,
                    tiers = bonusUIState.tiers
                ),
                bonusUIState = bonusUIState.copy(isNewSection = isNewLayout)
            )
        }
    }

    /**
     * Reads the total points earned from the first `EARN` consumer activity.
     */
    internal suspend fun getUserTotalPointsEarned(forceRefresh: Boolean = false) {
        // `forceRefresh` decides whether the repository may answer from its cache.
        val loyaltyActivities = loyaltyRepository.getConsumerActivities(forceRefresh)
        val totalEarned = loyaltyActivities.firstOrNull { it.entityType == ActivityEntityType.EARN }
        // If there is no EARN activity, or it has a null metric, 0 is shown.
        _uiState.update { it.copy(pointsEarned = totalEarned?.metricValue ?: 0L) }
    }

    /**
     * Order matters. First mark the prize as claiming, then call the backend, then mark it as
     * removing so the UI can animate it out. After one second, drop it from the list, reload the
     * dependent data, and tell the screen to refresh.
     */
    private fun claimPrize(id: String) {
        run(viewModelScope, {
            _uiState.update {
                it.copy(
                    prizesState = it.prizesState.copy(claimingPrizeId = id), loadingState = it.loadingState.copy(isClaimDataLoading = true)
                )
            }
            
            loyaltyRepository.claimPrize(id)
            // The repository tooltip flag is turned off once a prize has been claimed, which hides
            // the prize tooltip in later bar updates.
            loyaltyRepository.updateShowTooltipForPrizes(false)
            
            _uiState.update { it.copy(prizesState = it.prizesState.copy(claimingPrizeId = null, removingPrizeId = id)) }
            // Example: with claimable prizes [a, b], claiming a keeps a marked as removing for
            // 1000 ms, and the list then becomes [b].
            delay(1000L)
            _uiState.update { 
                it.copy(prizesState = it.prizesState.copy(
                    claimablePrizes = it.prizesState.claimablePrizes.filter { p -> p.id != id }, 
                    removingPrizeId = null
                ))
            }
            
            // `isClaimDataLoading` is cleared at the end of this refresh, not here.
            refreshValuesAfterClaim()
            _events.send(LoyaltyEnabledUserEvent.Refresh)
        }, { _ ->
            _uiState.update { 
                it.copy(
                    prizesState = it.prizesState.copy(claimingPrizeId = null), 
                    loadingState = it.loadingState.copy(isClaimDataLoading = false)
                ) 
            }
            _events.send(LoyaltyEnabledUserEvent.OnError)
        })
    }

    /**
     * The cache is cleared first, so each later call in this method reads fresh backend data.
     */
    private suspend fun refreshValuesAfterClaim() {
        loyaltyRepository.clearLoyaltyCache()
        getUserTotalPointsEarned(forceRefresh = true)
        val home = loyaltyRepository.refreshLoyaltyServices()
        _claimState.update { it.copy(balanceBeforeClaim = home.balance) }

        // `showLoading` is false, so the bar and movements stay visible while they reload, and the
        // fresh balance is passed in as the forced value.
        getLoyaltyBarData(forcedBalance = home.balance.toInt(), forceRefresh = true, showLoading = false)
        loadFirstMovements(showLoading = false)
        
        // The balance and the end of the claim spinner are set last, after all reloads have
        // finished.
        _uiState.update {
            it.copy(
                progressState = it.progressState.copy(balance = home.balance), 
                loadingState = it.loadingState.copy(isClaimDataLoading = false)
            )
        }
    }

    /**
     * Only writes state; it fetches nothing. The level types come from the DTO's balance and next
     * prize id, matched against the levels version.
     */
    private suspend fun updateLoyaltyBarState(
        data: LoyaltyPrizesCalculator.LoyaltyDataResult,
        nextUpperValue: String?,
        newPrizesList: List<HomeLoyaltyPrizesConfig>
    ) {
        // A null `nextUpperValue` becomes an empty string, and null levels become an empty list.
        _uiState.update {
            it.copy(
                progressState = it.progressState.copy(
                    progress = data.progress,
                    upperBound = data.nextLevelUpperBound,
                    nextUpperValue = nextUpperValue.orEmpty(),
                    loyaltyBarType = loyaltyUserInformation.getLoyaltyLevelType(data.loyaltyDto?.balance, data.loyaltyDto?.nextPrizeId, data.levelsShaVersion),
                    loyaltyBarTypeNextLevel = loyaltyUserInformation.getLoyaltyNextLevelType(data.loyaltyDto?.nextPrizeId, data.levelsShaVersion),
                    levels = data.levels ?: emptyList(),
                ),
                prizesState = it.prizesState.copy(
                    claimablePrizes = data.claimablePrizes,
                    homeLoyaltyPrizesConfig = newPrizesList,
                    homeLoyaltyPrizesConfigOld = _claimState.value.prizesBeforeClaim
                ),
                loadingState = it.loadingState.copy(isBarDataLoading = false, areHeaderDataLoading = false),
                tutorialState = it.tutorialState.copy(showTooltip = data.prizes.isNotNullOrEmpty() && showToolTipForPrizes())
            )
        }
    }

    /**
     * With `showLoading` false, the loading flags are not set here, though they are still cleared
     * when the method finishes.
     */
    internal suspend fun getLoyaltyBarData(forcedBalance: Int? = null, forceRefresh: Boolean = false, showLoading: Boolean = true) {
        if (showLoading) _uiState.update { it.copy(loadingState = it.loadingState.copy(isBarDataLoading = true, areHeaderDataLoading = true)) }
        
        val data = loyaltyPrizesCalculator.fetchLoyaltyData(forcedBalance, forceRefresh)
        val claimablePrizes = data.prizes
        // A forced refresh that returns no prizes takes a short path. It updates the levels,
        // empties the claimable list and stops loading, but leaves progress and bounds as they
        // were.
        if (claimablePrizes.isEmpty() && forceRefresh) {
            _uiState.update { it.copy(progressState = it.progressState.copy(levels = data.levels ?: emptyList()), prizesState = it.prizesState.copy(claimablePrizes = emptyList()), loadingState = it.loadingState.copy(isBarDataLoading = false, areHeaderDataLoading = false)) }
            return
        }

        // With no next prize id, the calculator derives the upper value. Otherwise the bound is
        // looked up by prize id and levels version.
        val nextPrizeId = data.loyaltyDto?.nextPrizeId
        // A missing loyalty program config gives an empty version string.
        val levelsShaVersion = sessionVariables.config.loyaltyProgram?.levelsShaVersion.orEmpty()
        val nextUpperValue = if (nextPrizeId.isNullOrEmpty()) {
            loyaltyPrizesCalculator.calculateNextUpperValue(data, forcedBalance)
        } else {
            loyaltyUserInformation.getLevelUpperBound(nextPrizeId, levelsShaVersion)
        }
        val newPrizesList = loyaltyPrizesCalculator.getLoyaltyPrizesConfig(data.levels, data.loyaltyDto)
        updateLoyaltyBarState(data, nextUpperValue.toString(), newPrizesList)
    }

    /**
     * Both the session flag and the stored flag must be true for the tooltip to show.
     */
    private fun showToolTipForPrizes(): Boolean = sessionVariables.showTooltipForPrizes && loyaltyRepository.getShowTooltipForPrizes()

    /**
     * Used with and without a spinner. After a claim it runs with `showLoading` false, so the list
     * is replaced without a loading state.
     */
    internal suspend fun loadFirstMovements(showLoading: Boolean = true) {
        if (showLoading) _uiState.update { it.copy(loadingState = it.loadingState.copy(areMovementsLoading = true)) }
        try {
            // Asks the repository for 10 movements but keeps only the first 3 after mapping.
            val movements = loyaltyRepository.getFirstLoyaltyMovements(10).map { it.toLoyaltyMovementUI() }.take(3)
            _uiState.update { it.copy(movements = movements) }
        } catch (e: Exception) {
            _uiState.update { it.copy(movements = emptyList()) }
        } finally {
            // The flag is cleared only when this call set it, so a silent reload does not clear a
            // spinner that another load turned on.
            if (showLoading) _uiState.update { it.copy(loadingState = it.loadingState.copy(areMovementsLoading = false)) }
        }
    }

    /**
     * Runs once from `init`. It fills the terms URL, tutorial images and content sections from
     * config, using empty lists where the config has none.
     */
    private fun getInfoFromConfig() {
        run(viewModelScope, {
            // The session config is used first, with the locally stored config response as the
            // fallback when the session has no loyalty program.
            val loyaltyProgram = sessionVariables.config.loyaltyProgram ?: activeLocalDataSource.getConfigResponse()?.loyaltyProgram
            _uiState.update {
                it.copy(
                    bonusUIState = it.bonusUIState.copy(termsAndConditionsUrl = loyaltyProgram?.ecbLoyaltyTermsAndConditions),
                    tutorialState = it.tutorialState.copy(
                        tutorialImagesHowToEarn = loyaltyProgram?.tutorialImagesHowToEarn ?: emptyList(),
                        tutorialImagesHowToSpend = loyaltyProgram?.tutorialImagesHowToSpend ?: emptyList(),
                    ),
                    contentState = it.contentState.copy(
                        howItWorksItems = loyaltyProgram?.howItWorksSection?.items ?: emptyList(),
                        inspirationsItems = loyaltyProgram?.inspirationSection?.items ?: emptyList(),
                        isSuggestionForUserEnabled = !sessionVariables.isLoyaltyPromptNotVisible(appContext)
                    )
                )
            }
            // The flag is cleared before the event is sent, so the tutorial is requested only
            // once.
            if (sessionVariables.showLoyaltyTutorialOnNextOpen) {
                sessionVariables.showLoyaltyTutorialOnNextOpen = false
                _events.send(LoyaltyEnabledUserEvent.ShowTutorial)
            }
        }, { _ ->
            _uiState.update { it.copy(isRefreshing = false) }
        })
    }

    /**
     * The balance is updated for every user. The same value is stored as the before-claim balance
     * in the claim state.
     */
    internal suspend fun getServicesInfo() {
        val loyaltyService = loyaltyRepository.refreshLoyaltyServices()
        _claimState.update { it.copy(balanceBeforeClaim = loyaltyService.balance) }
        _uiState.update { it.copy(progressState = it.progressState.copy(balance = loyaltyService.balance)) }

        val country = sessionVariables.profile.current?.address?.country
        // A country other than "IT", or a null one, returns here and leaves the featured services
        // unchanged.
        if (country != SUPPORTED_COUNTRY_FOR_SERVICES) return

        // Services are mapped first, and the discounted ones are then selected from that mapped
        // list.
        val mappedServices = featuredServicesMapper.mapServicesToUiFeaturedList(loyaltyService.services, appContext)
        val servicesDiscounted = featuredServicesMapper.getDiscountedServices(mappedServices, appContext)
        _uiState.update { it.copy(featuredServices = servicesDiscounted) }
    }

    /**
     * Public, so navigation intents come from the same handler whether they are built here or by
     * the screen.
     */
    fun getIntent(stringId: String): Intent? {
        return navigationHandler.getIntent(stringId)
    }
}
