/*
 * Drives the accounts screen by keeping one immutable UI state in a state flow and sending
 * one-shot navigation and dialog events through a channel. Construction first injects the lateinit
 * dependencies and then starts collecting the profile state. Each non-null profile loads top-up
 * details, the flexben profile and group collections, which are turned into an ordered list of
 * sections. User actions enter through onUser, which updates state, records analytics, launches
 * coroutines or sends events. Refresh and set-budget launches clear their own loading flags in a
 * completion handler.
 */
package com.ralvivel.consumer.accounts.presentation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.accounts.analytics.AccountsAnalytics
import com.ralvivel.consumer.accounts.di.DaggerAccountsComponent
import com.ralvivel.consumer.accounts.domain.usecase.CreateBudgetStateUseCase
import com.ralvivel.consumer.accounts.presentation.models.AccountsAction
import com.ralvivel.consumer.accounts.presentation.models.AccountsEvent
import com.ralvivel.consumer.accounts.presentation.models.AccountsSection
import com.ralvivel.consumer.accounts.presentation.models.AccountsUiState
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WelfareItem
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionDto
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase
import com.ralvivel.shared.accounts.api.AccountsRepository
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.TargetFlow
import com.ralvivel.shared.core.api.models.TargetPage
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenCredit
import com.ralvivel.shared.flexben.api.models.FlexbenProfile
import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.models.MainUiEvent
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.profile.api.usecase.HasValidIbanUseCase
import com.ralvivel.shared.settings.api.SettingsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import javax.inject.Inject

/**
 * Screen logic for the accounts tab; the error handler goes to the base class, which also provides
 * run and ExceptionData.
 */
@Suppress("TooManyFunctions")
class AccountsViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    /**
     * Single source of truth for the screen; every mutation goes through update with copy, so
     * concurrent coroutines never overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(AccountsUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A rendezvous channel buffers nothing, so send suspends until the screen receives. With
     * receiveAsFlow, each event reaches only one collector.
     */
    private val _events = Channel<AccountsEvent>(Channel.RENDEZVOUS)
    val events: Flow<AccountsEvent> = _events.receiveAsFlow()

    @Inject
    lateinit var accountsAnalytics: AccountsAnalytics

    @Inject
    lateinit var accountsRepository: AccountsRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var createBudgetStateUseCase: CreateBudgetStateUseCase

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var getLoyaltyTopBarStateUseCase: GetLoyaltyTopBarStateUseCase

    @Inject
    lateinit var hasValidIbanUseCase: HasValidIbanUseCase

    @Inject
    lateinit var mainEventBus: MainEventBus

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Injection must come before observeProfileState, because that coroutine reads lateinit fields
     * that would otherwise throw when accessed uninitialised.
     */
    init {
        DaggerAccountsComponent.factory().create(applicationComponent).inject(this)
        observeProfileState()
    }

    @Suppress("CyclomaticComplexMethod")
    fun onUser(action: AccountsAction) {
        when (action) {
            // Init starts collecting the main event bus; tooltips are only shown once this
            // collector is running.
            AccountsAction.Init -> observeHomeUiEvents()
            AccountsAction.LoyaltyTopBarButtonClicked -> sendEvent(AccountsEvent.NavigateToLoyalty)
            AccountsAction.Refresh -> handleRefresh()
            AccountsAction.Resume -> handleResume()

            AccountsAction.BalanceCardClicked -> onBalanceCardClicked()
            AccountsAction.SetBudgetButtonClicked -> onSetBudgetButtonClicked()
            is AccountsAction.WelfareProductClicked -> handleWelfareProductClicked(action.product)

            // Only navigates; unlike the create and open actions below, no analytics card is
            // tracked.
            AccountsAction.GroupCollectionsSeeAllClicked -> {
                sendEvent(AccountsEvent.NavigateToGroupCollections)
            }

            AccountsAction.CreateGroupCollectionClicked -> {
                accountsAnalytics.trackAccountsCard(
                    targetFlow = TargetFlow.GROUP_COLLECTION,
                    targetPage = TargetPage.CREATE_NEW,
                )
                sendEvent(AccountsEvent.NavigateToCreateGroupCollection)
            }

            is AccountsAction.GroupCollectionClicked -> {
                accountsAnalytics.trackAccountsCard(
                    targetFlow = TargetFlow.GROUP_COLLECTION,
                    targetPage = TargetPage.EXISTING_GROUP_COLLECTION,
                )
                sendEvent(AccountsEvent.NavigateToGroupCollectionDetails(action.id))
            }

            AccountsAction.EndTooltipsJourney -> endTooltipsJourney()
            // Only raises the refreshing flag; loadAccountData clears it again when the next load
            // finishes.
            AccountsAction.OnFundCreated -> _uiState.update {
                it.copy(isRefreshing = true)
            }
        }
    }

    /**
     * Sending is launched in a coroutine because a rendezvous send suspends until the event is
     * consumed.
     */
    private fun sendEvent(event: AccountsEvent) = run(viewModelScope) { _events.send(event) }

    private fun onBalanceCardClicked() {
        accountsAnalytics.trackAccountsCard(TargetFlow.BALANCE)
        accountsAnalytics.trackSetBudgetTap()
        sendEvent(AccountsEvent.NavigateToBudget)
    }

    private fun onSetBudgetButtonClicked() {
        // The flag is raised synchronously so the button shows progress before the IBAN check,
        // which suspends, has finished.
        _uiState.update { it.copy(isSetBudgetLoading = true) }
        run(viewModelScope) {
            accountsAnalytics.trackSetBudgetTap(ComponentLabel.SET_BUDGET)
            // Without a valid IBAN the user gets the missing-IBAN dialog instead of navigation to
            // set the budget.
            if (!hasValidIbanUseCase()) {
                _events.send(AccountsEvent.ShowMissingIbanDialog)
            } else {
                _events.send(AccountsEvent.NavigateToSetBudget)
            }
        }.invokeOnCompletion {
            // Clearing the flag in the completion handler resets the button whether the check
            // succeeded, threw or was cancelled.
            _uiState.update { it.copy(isSetBudgetLoading = false) }
        }
    }

    private fun handleRefresh() {
        _uiState.update { it.copy(isRefreshing = true) }
        run(viewModelScope) {
            // A forced profile fetch, and a forced load below, bypass the cached top-up details
            // and flexben profile.
            val profile = profileRepository.getProfile(forceRefresh = true)
            loadAccountData(profile, forceRefresh = true)
        }.invokeOnCompletion {
            _uiState.update { it.copy(isRefreshing = false) }
        }
    }

    private fun handleResume() {
        // Errors on resume are only logged through onError rather than raised to the screen, so a
        // failed background refresh shows nothing to the user.
        run(
            viewModelScope,
            onError = { Timber.e(it, "Failed to refresh budget on resume") },
            action = {
                activeRepository.getTopUpDetails()

                profileRepository.profileState.value?.let { profile ->
                    updateBudgetState(profile)
                }
            },
        )
    }

    /**
     * Recomputes only the budget state inside the existing Balance section and leaves every other
     * section untouched. If no Balance section exists, because the profile has no account, it does
     * nothing.
     */
    private fun updateBudgetState(profile: Profile) {
        val currentItems = _uiState.value.accountsItems.toMutableList()

        val balanceIndex = currentItems.indexOfFirst { it is AccountsSection.Balance }
        if (balanceIndex >= 0) {
            val currentBalanceSection = currentItems[balanceIndex] as AccountsSection.Balance
            val newBudgetState = createBudgetStateUseCase(profile)

            val updatedBalanceSection = currentBalanceSection.copy(budgetState = newBudgetState)
            currentItems[balanceIndex] = updatedBalanceSection

            _uiState.update { it.copy(accountsItems = currentItems) }
        }
    }

    private fun handleWelfareProductClicked(product: WelfareItem) {
        // The when over the enum is exhaustive, so adding a Type forces a new analytics mapping
        // here.
        val targetFlow: TargetFlow = when (product.type) {
            WelfareItem.Type.MEAL_VOUCHERS -> TargetFlow.MEAL_VOUCHERS
            WelfareItem.Type.BENEFITS -> TargetFlow.BENEFITS
            WelfareItem.Type.FLEXBEN -> TargetFlow.FLEXBEN
        }
        accountsAnalytics.trackAccountsCard(targetFlow)

        // Only an active flexben product checks its credit and tax code first. An inactive one
        // falls to the else branch and navigates straight to the product.
        if (product.type == WelfareItem.Type.FLEXBEN && product.isActive) {
            run(viewModelScope) {
                val flexbenProfile = flexbenRepository.getProfile()
                val creditStatus = flexbenProfile.credit?.status
                when {
                    // A frozen or blocked credit takes priority over a tax-code mismatch; a null
                    // credit or status matches neither and falls through.
                    creditStatus in listOf(
                        FlexbenCredit.Status.FROZEN,
                        FlexbenCredit.Status.BLOCKED,
                    ) -> {
                        sendEvent(AccountsEvent.ShowFlexbenBlockBottomSheet)
                    }

                    flexbenProfile.taxCodeStatus == FlexbenProfile.TaxCodeStatus.MISMATCH -> {
                        // A missing profile UID is passed as an empty string. The employers are
                        // stored in state and also carried in the event.
                        val welfareEmployers = settingsRepository.getWelfareEmployers(
                            preferences.profileUid.orEmpty(),
                        )
                        _uiState.update { it.copy(flexbenPairingEmployers = welfareEmployers) }
                        sendEvent(AccountsEvent.ShowFlexbenBlockPairingBottomSheet(welfareEmployers))
                    }

                    else -> {
                        // Comparing with true treats a missing flexben config or flag as false.
                        val shouldShowSuggestCompanyButton =
                            sessionVariables.config.flexben?.suggestCompanyEnabled == true
                        sendEvent(
                            AccountsEvent.NavigateToWelfareProduct(
                                product = product,
                                showSuggestionButton = shouldShowSuggestCompanyButton,
                            ),
                        )
                    }
                }
            }
        } else {
            // Covers meal vouchers, benefits and inactive flexben. Each type reads its own config
            // flag, and a missing config means no suggestion button.
            val shouldShowSuggestCompanyButton = when (product.type) {
                WelfareItem.Type.MEAL_VOUCHERS -> {
                    sessionVariables.config.mealVouchers?.suggestCompanyEnabled ?: false
                }

                WelfareItem.Type.BENEFITS -> {
                    sessionVariables.config.fringeBenefit?.suggestCompanyEnabled ?: false
                }

                WelfareItem.Type.FLEXBEN -> {
                    sessionVariables.config.flexben?.suggestCompanyEnabled ?: false
                }
            }
            sendEvent(
                AccountsEvent.NavigateToWelfareProduct(
                    product = product,
                    showSuggestionButton = shouldShowSuggestCompanyButton,
                ),
            )
        }
    }

    /**
     * Shows the loading state until the first load finishes. Every emitted profile refreshes the
     * loyalty top bar, even a null one, but only a non-null profile loads account data.
     */
    private fun observeProfileState() = run(viewModelScope) {
        _uiState.update { it.copy(isLoading = true) }
        profileRepository.profileState.collect { profile ->
            updateLoyaltyUi(profile)
            if (profile != null) {
                loadAccountData(profile)
            }
        }
    }.invokeOnCompletion {
        // Runs when the collection coroutine ends, including by cancellation, so the spinner is
        // not left on.
        _uiState.update { it.copy(isLoading = false) }
    }

    private suspend fun loadAccountData(
        profile: Profile,
        forceRefresh: Boolean = false,
    ) {
        // Top-up details are fetched when forced or when none are cached in the session variables
        // yet.
        if (forceRefresh || sessionVariables.topUpDetails == null) {
            activeRepository.getTopUpDetails()
        }
        // The flexben and group-collection fetches swallow their own failures and return null or
        // empty, so the sections still build. A failing top-up fetch instead propagates out of
        // this function.
        val flexbenProfile: FlexbenProfile? = fetchFlexbenProfile(forceRefresh)
        val welfareProducts: List<WelfareItem> = buildWelfareProductsList(profile, flexbenProfile)
        val groupCollections = fetchGroupCollections()
        val items = buildAccountItems(profile, welfareProducts, groupCollections)

        // Clears both loading flags together, since this function serves the initial load and
        // pull-to-refresh alike.
        _uiState.update {
            it.copy(
                isLoading = false,
                isRefreshing = false,
                isUserUnderage = profile.isEnabledUnderage,
                accountsItems = items,
            )
        }
    }

    private fun buildAccountItems(
        profile: Profile?,
        welfareProducts: List<WelfareItem>,
        groupCollections: List<GroupCollectionDto>,
    ): List<AccountsSection> = buildList {
        // The Balance section comes first and exists only when the profile has an account. Its
        // money and budget state are both derived from that account.
        profile?.account?.let { account ->
            val balance = Money(
                account.balance,
                account.currency,
            )
            val budgetState = createBudgetStateUseCase(profile)
            add(AccountsSection.Balance(balance, budgetState))
        }
        val hasActiveWelfare = welfareProducts.any { it.isActive }
        val welfare = AccountsSection.Welfare(welfareProducts)
        val groupCollectionsSection = AccountsSection.GroupCollections(
            collections = groupCollections.filter { it.archived != true }
                .sortedByDescending { it.insertDate }
                .take(2),
        )
        // Any active welfare product puts welfare above group collections, giving Balance,
        // Welfare, GroupCollections. With none active the order becomes Balance, GroupCollections,
        // Welfare.
        if (hasActiveWelfare) {
            add(welfare)
            add(groupCollectionsSection)
        } else {
            add(groupCollectionsSection)
            add(welfare)
        }
    }

    private fun buildWelfareProductsList(
        profile: Profile?,
        flexbenProfile: FlexbenProfile?,
    ): List<WelfareItem> {
        // Meal vouchers and benefits are always listed, inactive and without an amount when the
        // profile lacks them. Flexben is added only when its profile is enrolled.
        val welfareProducts = mutableListOf<WelfareItem>()
        val mealVoucher = profile?.mealVoucher
        val mealVoucherAmount = mealVoucher?.let {
            Money(it.totalAvailableAmount, it.currency)
        }
        welfareProducts.add(
            WelfareItem(
                type = WelfareItem.Type.MEAL_VOUCHERS,
                value = mealVoucher?.let { it.totalAvailableAmount.toString() },
                money = mealVoucherAmount,
                isActive = mealVoucher?.status == Profile.MealVoucherStatus.ENROLLED,
            ),
        )
        val welfareFringe = profile?.welfareFringe
        val welfareFringeAmount = welfareFringe?.let { Money(it.totalAvailableAmount, it.currency) }
        welfareProducts.add(
            WelfareItem(
                type = WelfareItem.Type.BENEFITS,
                value = welfareFringe?.let { it.totalAvailableAmount.toString() },
                money = welfareFringeAmount,
                isActive = welfareFringe?.status == Profile.WelfareFringeStatus.ENROLLED,
            ),
        )
        flexbenProfile?.let {
            if (it.status == FlexbenProfile.Status.ENROLLED) {
                val flexbenAmount = it.credit?.let { credit ->
                    Money(credit.availableAmountUnit, credit.currency ?: "EUR")
                }
                welfareProducts.add(
                    WelfareItem(
                        type = WelfareItem.Type.FLEXBEN,
                        value = it.credit?.let { credit ->
                            credit.availableAmountUnit.toString()
                        },
                        money = flexbenAmount,
                        isActive = true,
                    ),
                )
            }
        }
        // Active products come first, and ties keep Type declaration order. For example, if only
        // benefits is active, it leads and the other two follow in enum order.
        return welfareProducts.sortedWith(
            compareByDescending<WelfareItem> { it.isActive }
                .thenBy { it.type.ordinal },
        )
    }

    @VisibleForTesting
    internal fun updateLoyaltyUi(profile: Profile?) {
        // A null profile passes null loyalty to the use case, which decides the button visibility
        // and the points.
        val loyaltyState = getLoyaltyTopBarStateUseCase(profile?.loyalty)
        _uiState.update {
            it.copy(
                showLoyaltyButton = loyaltyState.showLoyaltyButton,
                loyaltyPoints = loyaltyState.loyaltyPoints,
            )
        }
    }

    private suspend fun fetchFlexbenProfile(forceRefresh: Boolean): FlexbenProfile? {
        // Any failure is logged, reported through the activity error handler and turned into null,
        // so the flexben product is omitted.
        return runCatching {
            flexbenRepository.getProfile(forceRefresh)
        }
            .onFailure {
                Timber.e(it, "Failed to fetch FlexBen profile")
                activityErrorHandler(ExceptionData(it))
            }
            .getOrNull()
    }

    private suspend fun fetchGroupCollections(): List<GroupCollectionDto> = runCatching {
        // The request already asks for at most two non-archived collections, and a null data
        // payload becomes an empty list.
        activeRepository.getGroupCollections(
            archived = false,
            limit = 2,
        ).data ?: emptyList()
    }.onFailure { e ->
        Timber.e(e, "Failed to fetch Group Collections")
        // The error is reported to the screen, yet an empty list is returned so the other sections
        // still render.
        activityErrorHandler(ExceptionData(e))
    }.getOrDefault(emptyList())

    private fun endTooltipsJourney() {
        // The tooltip is hidden at once, before the suspending calls, so it disappears without
        // waiting on the bus or storage.
        _uiState.update { it.copy(showBalanceTooltip = false) }
        run(viewModelScope) {
            // Emitting PickNextDialog lets the main screen move to its next dialog; the tooltips
            // are then recorded as shown in the accounts repository.
            mainEventBus.emit(MainUiEvent.PickNextDialog)
            accountsRepository.setTooltipsShown()
        }
    }

    /**
     * Listens to the shared main event bus for as long as the view model scope lives and reacts
     * only to ShowAccountsTooltips.
     */
    private fun observeHomeUiEvents() = run(viewModelScope) {
        mainEventBus.events.collect { event ->
            when (event) {
                MainUiEvent.ShowAccountsTooltips -> {
                    _uiState.update { it.copy(showBalanceTooltip = true) }
                    // After showing the tooltip, the bus is cleared; every other event is ignored
                    // here.
                    mainEventBus.clear()
                }

                else -> {}
            }
        }
    }
}
