/*
 * Drives a budget rules screen: it loads the scheduled top-up configuration, lets the user edit a
 * refill frequency (with a day for monthly ones) and a minimum threshold, and saves them back. All
 * screen state lives in one StateFlow of BudgetRulesUi that onUser rewrites per action, while
 * navigation and bottom-sheet commands go out once each through a Channel exposed as a flow.
 * initData fills the state, keeps a snapshot of the loaded rules for reset, and starts a collector
 * that keeps the typed threshold text and its parsed Money in step with field focus. Saving checks
 * the threshold against the current top-up amount before calling the repository.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.budget.presentation.common.BudgetFrequency
import com.ralvivel.consumer.budget.presentation.common.BudgetRules
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.TopUpRestore
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * activityErrorHandler receives the failures from both loading and saving, wrapped in
 * ExceptionData.
 */
class BudgetRulesViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Starts in the loading state; only a successful initData clears isLoading.
     */
    private val _uiState = MutableStateFlow(BudgetRulesUi(isLoading = true))
    val uiState = _uiState.asStateFlow()

    /**
     * A Channel created with no capacity argument is a rendezvous channel, so send suspends until
     * a collector takes the event; that is why every send below runs inside a launched coroutine.
     */
    private val _events = Channel<BudgetRulesEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Combined with uiState in initData; it decides whether the threshold text is left as typed or
     * reformatted.
     */
    private val isMinInputThresholdFocused = MutableStateFlow(false)

    /**
     * Read first by the collector in initData, after injection has run; falls back to EUR when
     * there is no profile, account or currency.
     */
    private val userCurrency by lazy {
        val account = sessionVariables.profile.current?.account
        account?.currency ?: "EUR" // default to EUR
    }

    /**
     * Loaded top-up amount: the bound the threshold must stay below, and the amount sent again on
     * save; null until loading succeeds.
     */
    private var currentAmount: Long? = null
    /**
     * Snapshot of the rules as loaded, restored by the reset action.
     */
    private var previousFrequencyRules: BudgetRules? = null

    /**
     * Injection must come before initData, because initData reads the lateinit repository at once.
     */
    init {
        DaggerBudgetComponent.factory().create(applicationComponent).inject(this)
        initData()
    }

    /**
     * Actions that only change state update synchronously; those that send an event launch a
     * coroutine for the suspending send.
     */
    fun onUser(action: BudgetRulesAction) {
        when (action) {
            is BudgetRulesAction.SetMinTopUpStringValue -> {
                _uiState.update {
                    it.copy(rules = it.rules?.copy(minAmountThresholdInput = action.minTopUp))
                }
            }

            is BudgetRulesAction.SetMinTopUp -> {
                // Sets both the Money and its formatted text so they agree; with no rules yet, it
                // creates Weekly rules holding this threshold.
                val minTopUpMoney = Money(action.minTopUp, uiState.value.currencyCode)
                _uiState.update { state ->
                    state.copy(
                        rules = state.rules?.copy(
                            minAmountThreshold = minTopUpMoney,
                            minAmountThresholdInput = minTopUpMoney.toStringWithDecimalsIfAny()
                        ) ?: BudgetRules(
                            frequency = BudgetFrequency.Weekly,
                            minAmountThreshold = minTopUpMoney
                        )
                    )
                }
            }

            BudgetRulesAction.InfoButtonPressed -> viewModelScope.launch {
                _events.send(BudgetRulesEvent.NavigateToInfo)
            }

            BudgetRulesAction.FrequencyInputPressed -> viewModelScope.launch {
                // The two sheet flags are set as opposites, so only one sheet is marked as
                // showing.
                _uiState.update { it.copy(isShowingSetBudgetBottomSheet = true, isShowingSelectDayBottomSheet = false) }
                _events.send(BudgetRulesEvent.ShowSelectFrequencyBottomSheet)
            }

            BudgetRulesAction.FrequencyBottomSheetCancelPressed -> viewModelScope.launch {
                _uiState.update { it.copy(isShowingSetBudgetBottomSheet = false) }
                _events.send(BudgetRulesEvent.HideSelectFrequencyBottomSheet)
            }

            is BudgetRulesAction.FrequencySelected -> viewModelScope.launch {
                // Keeps the current threshold and only swaps the frequency; with no rules yet, it
                // builds new rules from the frequency alone.
                _uiState.update {
                    it.copy(
                        isShowingSetBudgetBottomSheet = false,
                        rules = it.rules?.copy(frequency = action.freq) ?: BudgetRules(frequency = action.freq)
                    )
                }
                _events.send(BudgetRulesEvent.HideSelectFrequencyBottomSheet)
            }

            BudgetRulesAction.DayInputPressed -> viewModelScope.launch {
                _uiState.update { it.copy(isShowingSelectDayBottomSheet = true, isShowingSetBudgetBottomSheet = false) }
                // Sends the same event as the frequency input; the state flags tell the UI which
                // sheet it is.
                _events.send(BudgetRulesEvent.ShowSelectFrequencyBottomSheet)
            }

            BudgetRulesAction.DayFrequencyCancelPressed -> viewModelScope.launch {
                _uiState.update { it.copy(isShowingSelectDayBottomSheet = false) }
                _events.send(BudgetRulesEvent.HideSelectFrequencyBottomSheet)
            }

            is BudgetRulesAction.DayFrequencyConfirmPressed -> viewModelScope.launch {
                // The chosen day is written by copying the frequency as BudgetFrequency.Monthly;
                // with no rules, the state keeps none.
                _uiState.update { state ->
                    state.copy(
                        isShowingSelectDayBottomSheet = false,
                        rules = state.rules?.copy(
                            frequency = (state.rules.frequency as? BudgetFrequency.Monthly)?.copy(day = action.day)
                        )
                    )
                }
                _events.send(BudgetRulesEvent.HideSelectFrequencyBottomSheet)
            }

            BudgetRulesAction.MoreDetailsMinimumTopUpPressed -> viewModelScope.launch {
                _events.send(BudgetRulesEvent.NavigateToMoreDetailsMinTopUp)
            }

            is BudgetRulesAction.TopUpFocusChange -> {
                // Updating this flow makes the combine collector run again and reformat the input
                // once focus is lost.
                isMinInputThresholdFocused.update { action.focusState.isFocused }
            }

            // Before loading has finished, the snapshot is still null, so this clears the rules.
            BudgetRulesAction.ResetButtonPressed -> _uiState.update { it.copy(rules = previousFrequencyRules) }

            BudgetRulesAction.SaveRulesButtonPressed -> {
                // A missing threshold counts as 0 cents.
                val amountToFill = uiState.value.rules?.minAmountThreshold?.toCents() ?: 0
                val minThreshold = Money(amountToFill, uiState.value.currencyCode).toCents()
                // The threshold must be strictly below the current amount: with currentAmount
                // 5000, a threshold of 5000 shows the error and 4999 saves. Before loading,
                // currentAmount counts as 0, so any threshold shows the error.
                if (minThreshold >= (currentAmount ?: 0)) {
                    _uiState.update { it.copy(isShowingMinTopUpError = true) }
                } else {
                    saveRules()
                }
            }

            BudgetRulesAction.ErrorDialogDismissPressed -> _uiState.update { it.copy(isShowingMinTopUpError = false) }
        }
    }

    private fun initData() {
        // run takes the block for viewModelScope and a lambda that receives the block's exception,
        // which is forwarded to the activity.
        run(viewModelScope, {
            // The two repository calls run one after the other, and either can throw into the
            // error lambda.
            val topUpDetails = activeRepository.getTopUpDetails()
            val profileME = activeRepository.getProfileMe()
            val budgetAmount =  topUpDetails.iban_to_wallet_scheduled.configuration?.current_amount_unit ?: 0
            val currency = profileME.account?.currency ?: "EUR"

            val restore = topUpDetails.iban_to_wallet_scheduled.configuration?.restore
            // Stays null when the configuration has no restore entry or no threshold.
            val minThreshold = restore?.threshold_amount_unit?.let { Money(it.toLong(), currency) }
            // After a successful load, the snapshot is always a BudgetRules object, even when
            // every field inside is null.
            previousFrequencyRules = BudgetRules(
                frequency = restore?.frequency?.let { BudgetFrequency.Weekly.mapToBudgetFrequency(it) },
                minAmountThreshold = minThreshold,
                minAmountThresholdInput = minThreshold?.toStringWithDecimalsIfAny()
            )

            currentAmount = topUpDetails.iban_to_wallet_scheduled.configuration?.current_amount_unit ?: 0

            _uiState.update {
                it.copy(
                    currencyCode = currency,
                    isLoading = false,
                    topUpPossible = budgetAmount,
                    rules = previousFrequencyRules
                )
            }
        }) { exception ->
            activityErrorHandler(ExceptionData(exception))
        }
        // Keeps the parsed threshold in sync with the typed input, formatting it once the field loses focus
        combine(_uiState, isMinInputThresholdFocused) { state, isFocused ->
            val rules = state.rules
            // Parses the current text in userCurrency; a missing input parses as an empty string.
            val topUpMoney = Money(rules?.minAmountThresholdInput ?: "", userCurrency).let { parsed ->
                rules?.minAmountThreshold?.takeIf { it.compareTo(parsed) == 0 && it.currencyCode == parsed.currencyCode } ?: parsed
            }
            // This collector writes back into the state it reads, so every write starts another
            // pass. StateFlow drops a value equal to the current one, which ends the cycle once
            // parsing and formatting the input give the same text; Money has no equals, so a
            // threshold of the same value keeps its instance.
            val updatedInput = if (isFocused) {
                // While focused, the text is left exactly as typed, so formatting does not rewrite
                // it under the cursor, but the parsed threshold is still updated on each edit.
                state.rules?.minAmountThresholdInput ?: ""
            } else {
                topUpMoney.toStringWithDecimalsIfAny()
            }
            // On a pass where rules are null, for example before loading completes, this creates
            // Weekly rules with the parsed threshold; the load then overwrites them with the
            // snapshot.
            _uiState.update {
                it.copy(
                    rules = it.rules?.copy(
                        minAmountThreshold = topUpMoney,
                        minAmountThresholdInput = updatedInput
                    ) ?: BudgetRules(
                        minAmountThreshold = topUpMoney,
                        frequency = BudgetFrequency.Weekly,
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reached only from the save action, after the threshold check has passed.
     */
    private fun saveRules() {
        run(viewModelScope, {
            _uiState.update {
                it.copy(saveButtonLoading = true)
            }
            // Each call generates a new idempotency token; the loaded amount is sent unchanged,
            // and the threshold goes as cents narrowed to Int.
            activeRepository.setTopUpCoroutines(
                idempotentToken = UUID.randomUUID().toString(),
                topUpUnit = currentAmount ?: 0,
                currency = uiState.value.currencyCode,
                restore = TopUpRestore(
                    frequency = uiState.value.rules?.frequency?.toTopUpFrequency(),
                    threshold_amount_unit = uiState.value.rules?.minAmountThreshold?.toCents()?.toInt(),
                ),
            )
            activeRepository.getTopUpDetails()
            // Navigation happens only after the save call returns without throwing. On failure,
            // the handler below clears saveButtonLoading instead.
            _events.send(
                BudgetRulesEvent.NavigateBackWithResult(
                    frequencyResId = uiState.value.rules?.frequency?.frequencyDescriptionResId,
                    frequencyDay = (uiState.value.rules?.frequency as? BudgetFrequency.Monthly)?.day,
                    minAmountThreshold = uiState.value.rules?.minAmountThreshold?.toStringWithDecimalsIfAny()
                )
            )
        }) { exception ->
            _uiState.update {
                // Only the failure path resets saveButtonLoading. After a successful save, the screen
                // navigates away with the flag still set.
                it.copy(saveButtonLoading = false)
            }
            // Runs after saveButtonLoading is cleared, so the button is usable again when the
            // error appears.
            activityErrorHandler(ExceptionData(exception))
        }
    }
}
