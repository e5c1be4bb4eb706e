/*
 * Loads the budget home screen's data and turns user actions into screen state and one-off
 * navigation events. initData reads tooltip and tutorial flags from BudgetRepository, fetches
 * top-up details and the profile from ActiveRepository, caches both, and publishes balance,
 * budget, alert and rules into uiState. onUser routes each BudgetHomeAction either to a state
 * change or to an event sent on the events channel. Setting or editing a budget reads the cached
 * top-up details and profile, so its outcome depends on the last successful load.
 */
package com.ralvivel.consumer.budget.presentation.home

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.balance
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.BudgetAnalytics
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.budget.domain.repositories.BudgetRepository
import com.ralvivel.consumer.budget.presentation.common.BudgetFrequency
import com.ralvivel.consumer.budget.presentation.common.BudgetRules
import com.ralvivel.consumer.budget.presentation.home.models.AlertInfoType
import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeAction
import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeEvent
import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeState
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.walkthrough.model.WalkthroughGlobalEvent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.profile.api.usecase.HasValidIbanUseCase
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Injection happens in init, so the lateinit fields below are set before initData touches any
 * repository.
 */
class BudgetHomeViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by DaggerBudgetComponent during init; any access before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var sessionVariables: SessionVariables
    @Inject lateinit var budgetRepository: BudgetRepository
    @Inject lateinit var repository: ActiveRepository
    @Inject lateinit var budgetAnalytics: BudgetAnalytics
    @Inject lateinit var hasValidIbanUseCase: HasValidIbanUseCase

    /**
     * Starts with isLoading true so the screen shows loading until initData either succeeds or
     * fails.
     */
    private val _uiState = MutableStateFlow(BudgetHomeState(isLoading = true))
    val uiState: StateFlow<BudgetHomeState> = _uiState.asStateFlow()

    /**
     * A rendezvous Channel exposed through receiveAsFlow: send suspends until a collector takes
     * the event, and each event reaches only one collector, so navigation is not replayed to a
     * second collector.
     */
    private val _events = Channel<BudgetHomeEvent>()
    val events: Flow<BudgetHomeEvent> = _events.receiveAsFlow()

    /**
     * Both caches are written only after a successful load; before that they stay null and the
     * budget checks treat the account as not allowed to change.
     */
    private var topUpDetailsCached: TopUpDetailsResponse? = null
    private var profileCached: ProfileMeResponse? = null
    /**
     * Derived from top-up availability in calculateAvailableTopUpMethods; while false, AddMoney
     * navigates to the add-money flow instead of the bank-transfer sheet.
     */
    private var isOnlyBankTransferAvailable = false

    init {
        DaggerBudgetComponent.factory()
            .create(applicationComponent).inject(this)

        // Must follow inject, since initData calls the injected repositories.
        initData()
    }

    /**
     * forceRefresh is passed only to getProfileMe; top-up details are fetched on every call. The
     * second lambda, given a throwable, clears the loading flag and hands the error to
     * activityErrorHandler.
     */
    private fun initData(forceRefresh: Boolean = false) {
        run(
            viewModelScope,
            {
                checkTooltips()
                val setBudgetTooltipShown = budgetRepository.getSetBudgetTooltipShown()
                val isBudgetTutorialFromDeepLink = budgetRepository.getIsBudgetTutorialFromDeepLink()
                val budgetTutorialShown = budgetRepository.getBudgetTutorialShown()

                val topUpDetails = repository.getTopUpDetails()

                val profile = repository.getProfileMe(forceRefresh)
                // Falls back to EUR and a zero balance when the profile has no account, so both
                // Money values share one currency.
                val currency = profile.account?.currency ?: "EUR"
                val balance = Money(profile.account?.balance ?: 0, currency)
                // A missing configuration counts as no budget, which is what lets the SET_BUDGET
                // alert fire.
                val currentAmountUnit = topUpDetails
                    .iban_to_wallet_scheduled
                    .configuration
                    ?.current_amount_unit ?: 0L
                val budgetMoney = Money(
                    currentAmountUnit,
                    currency
                )
                // SET_BUDGET takes precedence: with amount 0, the set-budget tooltip already shown
                // and a non-blank message, the alert is SET_BUDGET even when availability is
                // IN_PROGRESS; otherwise IN_PROGRESS alone gives that alert, else none.
                var alert: AlertInfoType? = null
                if (currentAmountUnit == 0L &&
                    setBudgetTooltipShown &&
                    topUpDetails.iban_to_wallet_scheduled.message.isNotNullOrBlank()
                ) {
                    alert = AlertInfoType.SET_BUDGET
                } else if (topUpDetails
                        .iban_to_wallet_scheduled
                        .availability == "IN_PROGRESS"
                ) {
                    alert = AlertInfoType.IN_PROGRESS
                }
                // Rules exist only when restore has both a threshold and a frequency; a threshold
                // of 500 with a frequency yields rules holding Money(500, currency), while either
                // part missing yields null.
                val budgetRules = topUpDetails
                    .iban_to_wallet_scheduled
                    .configuration
                    ?.let { configuration ->
                        val restore = configuration.restore
                        val threshold =
                            restore?.threshold_amount_unit?.let { Money(it.toLong(), currency) }
                        val frequency = restore?.frequency
                        if (threshold != null && frequency != null) {
                            BudgetRules(
                                frequency =
                                BudgetFrequency.Weekly.mapToBudgetFrequency(frequency),
                                minAmountThreshold = threshold
                            )
                        } else {
                            null
                        }
                    }

                // Recomputed on every load, so a refresh can switch AddMoney between the
                // bank-transfer sheet and add-money navigation.
                calculateAvailableTopUpMethods(topUpDetails)

                profileCached = profile
                topUpDetailsCached = topUpDetails

                // Tooltip flags set by checkTooltips are kept because copy only replaces the
                // listed fields.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        balance = balance,
                        budget = budgetMoney,
                        alertInfoBonus = alert,
                        budgetRules = budgetRules
                    )
                }

                // Opens the walkthrough either on first use or when the deep-link flag is set,
                // even if the tutorial was already seen.
                if (!budgetTutorialShown || isBudgetTutorialFromDeepLink)
                    _events.send(BudgetHomeEvent.OpenWalkthrough)
            },
            { throwable ->
                _uiState.update { it.copy(isLoading = false) }
                // ExceptionData comes from BaseViewModel; the caches keep their previous values on
                // failure.
                activityErrorHandler.invoke(ExceptionData(throwable))
            }
        )
    }

    /**
     * Actions that only send events launch in viewModelScope because send suspends; tooltip and
     * tutorial actions update the repository directly and synchronously.
     */
    fun onUser(action: BudgetHomeAction) {
        when (action) {
            is BudgetHomeAction.BankTransferButtonPressed -> {
                // Both sheets are hidden before navigating so neither is still open on return.
                viewModelScope.launch {
                    _uiState.update {
                        it.copy(
                            showBottomSheetInfo = false,
                            showBottomSheetBankTransfer = false
                        )
                    }
                    // A null result from isPersonalIbanAlreadyActive is treated as false.
                    _events.send(
                        BudgetHomeEvent.NavigateToBankTransfer(
                            sessionVariables.isPersonalIbanAlreadyActive() == true
                        )
                    )
                }
            }

            is BudgetHomeAction.InfoButtonPressed -> {
                viewModelScope.launch {
                    _events.send(
                        BudgetHomeEvent.NavigateToInfo
                    )
                }
            }

            is BudgetHomeAction.WithdrawButtonPressed -> {
                viewModelScope.launch {
                    _events.send(
                        BudgetHomeEvent.NavigateToWithdraw(
                            sessionVariables.profile.currentUserAsContact
                        )
                    )
                }
            }

            is BudgetHomeAction.AddMoneyButtonPressed -> {
                viewModelScope.launch {
                    // When neither instant nor standard top-up is available, the bank-transfer
                    // sheet is shown instead and the info sheet is hidden, keeping the two sheets
                    // mutually exclusive.
                    if (isOnlyBankTransferAvailable) {
                        _uiState.update {
                            it.copy(
                                showBottomSheetInfo = false,
                                showBottomSheetBankTransfer = true
                            )
                        }
                        _events.send(BudgetHomeEvent.ShowBankTransferBottomSheet)
                    } else {
                        _events.send(
                            BudgetHomeEvent.NavigateToAddMoney(
                                sessionVariables.profile.currentUserAsContact
                            )
                        )
                    }
                }
            }

            is BudgetHomeAction.BudgetInfoButtonPressed -> {
                viewModelScope.launch {
                    _uiState.update {
                        it.copy(
                            showBottomSheetInfo = true,
                            showBottomSheetBankTransfer = false
                        )
                    }
                    _events.send(BudgetHomeEvent.ShowBudgetInfoBottomSheet)
                }
            }

            is BudgetHomeAction.SetBudgetButtonPressed -> {
                setBudget(false)
            }

            is BudgetHomeAction.EditBudgetButtonPressed -> {
                setBudget(true)
            }

            is BudgetHomeAction.LearnMoreComplianceButtonPressed -> {
                viewModelScope.launch {
                    _events.send(
                        BudgetHomeEvent.OpenFAQArticle(
                            12164238583325L
                        )
                    )
                }
            }

            is BudgetHomeAction.LearnMoreAlertBudgetInfoPressed -> {
                viewModelScope.launch {
                    _events.send(
                        BudgetHomeEvent.OpenFAQArticle(
                            18388669862301L
                        )
                    )
                }
            }

            is BudgetHomeAction.SetBudgetTooltipDismissed -> {
                // Re-running checkTooltips after the write moves the screen from the set-budget
                // tooltip to the edit-rules tooltip.
                budgetRepository.updateSetBudgetTooltipShown(true)
                checkTooltips()
            }

            is BudgetHomeAction.EditRulesTooltipDismissed -> {
                budgetRepository.updateEditBudgetTooltipShown(true)
                checkTooltips()
            }

            is BudgetHomeAction.TutorialSeen -> {
                budgetRepository.updateBudgetTutorialShown(true)
                budgetRepository.updateIsBudgetTutorialFromDeepLink(false)
                // Both flags are written before setBudget, so its tutorial check does not send
                // OpenWalkthrough again; only a RESULT_OK result continues to the set-budget flow.
                if (action.resultCode == Activity.RESULT_OK)
                    setBudget(false)
            }

            is BudgetHomeAction.WalkthroughInteraction -> {
                handleWalkthroughInteraction(action.event)
            }

            is BudgetHomeAction.EditRulesPressed -> {
                viewModelScope.launch {
                    _events.send(BudgetHomeEvent.NavigateToEditRules)
                }
            }

            is BudgetHomeAction.RefreshData -> {
                initData(true)
            }
        }
    }

    /**
     * Only records analytics; swipes map onto the same tracking as the back and next buttons.
     */
    private fun handleWalkthroughInteraction(action: WalkthroughGlobalEvent) {
        when (action) {
            is WalkthroughGlobalEvent.OnBackPressed -> {
                budgetAnalytics.trackWalkthroughBack()
            }

            is WalkthroughGlobalEvent.OnFaqPressed -> {
                budgetAnalytics.trackWalkthroughFaq()
            }

            is WalkthroughGlobalEvent.OnNextPressed -> {
                budgetAnalytics.trackWalkthroughNext()
            }

            is WalkthroughGlobalEvent.OnClosePressed -> {
                budgetAnalytics.trackWalkthroughSkip()
            }

            is WalkthroughGlobalEvent.OnActionButtonPressed -> {
                budgetAnalytics.trackWalkthroughDone()
            }

            is WalkthroughGlobalEvent.OnSwipeLeft -> {
                budgetAnalytics.trackWalkthroughBack()
            }

            is WalkthroughGlobalEvent.OnSwipeRight -> {
                budgetAnalytics.trackWalkthroughNext()
            }
        }
    }

    /**
     * Tooltips appear one at a time: set-budget first, and edit-rules only once set-budget has
     * been dismissed and edit-rules has not.
     */
    private fun checkTooltips() {
        val setBudgetTooltipShown = budgetRepository.getSetBudgetTooltipShown()
        val editBudgetTooltipShown = budgetRepository.getEditBudgetTooltipShown()
        _uiState.update {
            it.copy(
                showSetBudgetTooltip = !setBudgetTooltipShown,
                showEditRulesTooltip =
                setBudgetTooltipShown && !editBudgetTooltipShown
            )
        }
    }

    /**
     * Order matters: NOT_AVAILABLE gets its own alert, IN_PROGRESS and a failed canChangeBudget
     * both get ShowAlertNotAllowedToSet. With the caches still null, neither availability branch
     * matches and canChangeBudget returns false.
     */
    private suspend fun areAccountRequirementsMet(): Boolean = when {
        topUpDetailsCached?.iban_to_wallet_scheduled?.availability == "NOT_AVAILABLE" -> {
            _events.send(BudgetHomeEvent.ShowAlertTopUpNotAvailable)
            false
        }

        topUpDetailsCached?.iban_to_wallet_scheduled?.availability == "IN_PROGRESS" -> {
            _events.send(BudgetHomeEvent.ShowAlertNotAllowedToSet)
            false
        }

        canChangeBudget() -> true

        else -> {
            _events.send(BudgetHomeEvent.ShowAlertNotAllowedToSet)
            false
        }
    }

    /**
     * hasEverSetBudget must be explicitly false to allow a change; null falls through to the state
     * and canChangeTopUp checks. The states ERROR_REARM and ERROR_FRST allow a change regardless
     * of canChangeTopUp, and a null canChangeTopUp denies it.
     */
    private fun canChangeBudget(): Boolean {
        val account = profileCached?.account ?: return false

        return when {
            account.hasEverSetBudget == false -> true
            account.state == "ERROR_REARM" ||
                account.state == "ERROR_FRST" -> {
                true
            }

            else -> account.canChangeTopUp == true
        }
    }

    /**
     * Checks run in order, tutorial seen, then a valid IBAN, then account requirements, and each
     * failure sends its own event and stops. For example, a missing IBAN sends
     * ShowAlertMissingIban without evaluating account state.
     */
    private fun setBudget(isEdit: Boolean) = run(viewModelScope, {
        if (!budgetRepository.getBudgetTutorialShown()) {
            _events.send(BudgetHomeEvent.OpenWalkthrough)
            return@run
        }
        val isValid = hasValidIbanUseCase()
        if (!isValid) {
            _events.send(BudgetHomeEvent.ShowAlertMissingIban)
            return@run
        }

        // isEdit only selects between the set and edit modes of OpenBudget; both modes pass the
        // same checks.
        if (areAccountRequirementsMet()) {
            _events.send(BudgetHomeEvent.OpenBudget(isEdit))
        }
    })

    /**
     * True only when both instant and standard top-ups are unavailable; if either one is
     * available, add money goes through normal navigation.
     */
    private fun calculateAvailableTopUpMethods(topUpDetails: TopUpDetailsResponse) {
        isOnlyBankTransferAvailable =
            !topUpDetails.isInstantTopUpAvailable() && !topUpDetails.isStandardTopUpAvailable()
    }
}
