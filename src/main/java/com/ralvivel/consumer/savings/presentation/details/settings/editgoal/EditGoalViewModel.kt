/*
 * Backs a screen for editing a savings goal amount. It reads the current goal and currency from
 * the saved state, keeps the typed text and the field's focus in two flows, and merges them into
 * one UI state. UI actions enter through onUser. Confirming turns the text into cents and, when
 * positive, emits a success event, while the contact action emits a navigation event carrying the
 * support value from the config repository. Events go through a channel, so each one reaches a
 * single collector.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.editgoal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.cleanAmount
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models.EditGoalAction
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models.EditGoalEvent
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models.EditGoalState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class EditGoalViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set by the Dagger injection in init, so it must not be read before construction finishes.
     */
    @Inject
    lateinit var configRepository: ConfigRepository

    private val _uiState: MutableStateFlow<EditGoalState> = MutableStateFlow(EditGoalState())
    val uiState: StateFlow<EditGoalState> = _uiState.asStateFlow()

    /**
     * A channel created with no capacity is a rendezvous channel, so a send suspends until the UI
     * collects the event.
     */
    private val _events = Channel<EditGoalEvent>()
    val events: Flow<EditGoalEvent> = _events.receiveAsFlow()

    /**
     * Null when the argument is absent, in which case the amount field starts empty.
     */
    private val currentGoal = savedStateHandle.get<Long>("SAVING_GOAL")
    /**
     * Falls back to EUR when no currency argument is passed.
     */
    private val currency = savedStateHandle.get<String>("TOTAL_CURRENCY") ?: "EUR"
    private val currentAmount: MutableStateFlow<String> = MutableStateFlow("")
    private val currentFocusState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // Runs first in init so configRepository is set before any action can reach onUser.
        DaggerSavingsComponent.factory().create(applicationComponent).inject(this)

        _uiState.update { it.copy(currency = currency) }

        // A goal of zero or below leaves the field empty instead of prefilling it.
        currentGoal?.let { goal ->
            if (goal > 0) currentAmount.update { Money(goal, currency).toStringWithoutCurrency() }
        }

        // While focused the raw input is shown, otherwise the amount formatted with decimals
        currentAmount.combine(currentFocusState) { amount, focusState ->
            val newAmount = if (amount.isNotEmpty()) Money(amount.cleanAmount(), currency) else null

            // The action button is enabled once any non-blank text is typed, whatever the focus
            // state.
            _uiState.update {
                // When the field is unfocused, empty text is shown as an empty string rather than
                // a formatted zero.
                it.copy(
                    goalAmount = if (focusState) amount else newAmount?.toStringWithDecimals() ?: "",
                    actionButtonEnabled = amount.isNotBlank()
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onUser(action: EditGoalAction) {
        when (action) {
            is EditGoalAction.GoalAmountEntered -> currentAmount.update { action.amount }
            is EditGoalAction.GoalFocusChanged -> currentFocusState.update { action.focusState.isFocused }
            is EditGoalAction.ActionButtonPressed -> handleActionButtonPressed()
            is EditGoalAction.ContactUsClicked -> viewModelScope.run { _events.send(EditGoalEvent.NavigateToContactUs(configRepository.chatBotSupport)) }
        }
    }

    private fun handleActionButtonPressed() {
        // Empty text gives null, so pressing the button then sends nothing.
        val amount = if (currentAmount.value.isNotEmpty()) Money(currentAmount.value.cleanAmount(), currency) else null

        // Only a strictly positive cent value is emitted, so an amount that converts to zero cents
        // is ignored.
        amount?.toCents()?.let { value ->
            if (value > 0) {
                viewModelScope.run { _events.send(EditGoalEvent.Success(value)) }
            }
        }
    }
}
