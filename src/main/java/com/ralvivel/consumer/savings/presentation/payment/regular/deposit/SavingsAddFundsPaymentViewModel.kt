/*
 * Runs the screen that moves money from the wallet into a saving. The saving arrives as JSON in
 * the saved state and fills the header fields. Loading stays on until the base payment flow's
 * isReady turns true; then the balance goes to setMaxAmount and loading is cleared. The add-funds
 * action sends the entered amount to the repository, refreshes the profile, and emits a done or
 * error event on a channel the screen collects.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.deposit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentEvents
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.savings.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.regular.deposit.models.SavingsAddFundsPaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.Saving
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import com.ralvivel.shared.savings.api.model.SavingStatus
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class SavingsAddFundsPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : PaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {
    /**
     * Set by the Dagger savings component inside init, before any method reads it; a read before
     * that injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var savingsRepository: SavingsRepository

    /**
     * Null when the "SAVING" entry is absent, and then the subtitle, image URL and saving id all
     * fall back to empty strings; a malformed string makes decodeFromString throw while the view
     * model is being built.
     */
    private var extraSavingDetail: Saving? = savedStateHandle.get<String>("SAVING")?.let {
        Json.decodeFromString<Saving>(it)
    }

    private val _uiState = MutableStateFlow(SavingsAddFundsPaymentState())
    val uiState = _uiState.asStateFlow()

    /**
     * Default Channel() has no buffer, so each send suspends until the screen collects it, and
     * receiveAsFlow hands each event to just one collector.
     */
    private val _events = Channel<PaymentEvents>()
    val events = _events.receiveAsFlow()

    /**
     * Injection must come first so savingsRepository is set before any later use; initUi turns
     * loading on and observeReadyState later turns it off.
     */
    init {
        DaggerSavingsComponent.factory()
            .create(applicationComponent)
            .inject(this)
        initUi()
        observeReadyState()
    }

    private fun initUi() {
        _uiState.update { state ->
            state.copy(
                isLoading = true,
                iconResId = R.drawable.ic_placeholder_regular_saving,
                subtitle = extraSavingDetail?.name.orEmpty(),
                imageUrl = extraSavingDetail?.smallestImageUrl.orEmpty(),
            )
        }
    }

    private fun observeReadyState() {
        viewModelScope.launch {
            // Wait until the payment screen reports it is ready
            isReady
                .filter { it }
                .first()
            // Assumes the ready state is a NewPaymentState; any other type throws
            // ClassCastException inside this coroutine.
            val newPaymentState = paymentUiState.value as NewPaymentState
            setMaxAmount(newPaymentState.balance)
            _uiState.update { state ->
                state.copy(isLoading = false)
            }
        }
    }

    fun onUser(action: SavingsAddFundsPaymentAction) {
        when (action) {
            SavingsAddFundsPaymentAction.AddFundsButtonPressed -> {
                performAddFunds()
            }
        }
    }

    private fun performAddFunds() {
        _uiState.update { state ->
            state.copy(isLoading = true)
        }
        // The amount is read once when the button is pressed, so edits made while the request runs
        // do not change what is sent.
        val amount = (paymentUiState.value as NewPaymentState).amount
        run(viewModelScope, {
            val savingsTransactionResult = savingsRepository.addSavingFunds(
                savingId = extraSavingDetail?.id.orEmpty(),
                amountUnit = amount.toCents(),
                currency = amount.currencyCode,
                fundMethod = SavingConfiguration.FundMethod(SavingConfiguration.FundMethod.Type.WALLET),
            )
            // The refresh result is discarded and runCatching swallows its failure, so a profile
            // error cannot turn a finished transfer into PaymentError.
            runCatching { activeRepository.getProfileMe(forceRefresh = true) }

            _uiState.update { state ->
                state.copy(isLoading = false)
            }
            // SCHEDULED and COMPLETED both count as success; for example, a scheduled deposit
            // still emits PaymentDone with its transactionPaymentId, while every other status
            // emits PaymentError.
            when (savingsTransactionResult.status) {
                SavingStatus.SCHEDULED,
                SavingStatus.COMPLETED,
                -> {
                    _events.send(
                        PaymentResultEvents.PaymentDone(
                            transactionId = savingsTransactionResult.transactionPaymentId,
                            paymentType = PaymentType.Deposit.mapToNotificationPaymentType(),
                            paymentFrom = PaymentType.Deposit.mapToNotificationPaymentFrom(),
                        ),
                    )
                }

                else -> {
                    _uiState.update { state ->
                        state.copy(isLoading = false)
                    }
                    _events.send(PaymentResultEvents.PaymentError)
                }
            }
        }, { _ ->
            _uiState.update { state ->
                state.copy(isLoading = false)
            }
            // Failure path given to run: loading is cleared and the screen gets the same
            // PaymentError as for a rejected status.
            _events.send(PaymentResultEvents.PaymentError)
        })
    }
}
