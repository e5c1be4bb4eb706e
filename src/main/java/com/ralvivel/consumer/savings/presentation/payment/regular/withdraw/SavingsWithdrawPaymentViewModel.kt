/*
 * Drives a screen for withdrawing money from one saving, built on the shared payment view model.
 * The saving arrives as JSON in saved state. It is decoded once and supplies both the header text
 * and a maximum amount. Construction injects dependencies, shows the header with loading on, then
 * waits for the base's ready flag before applying the maximum and clearing loading. The button
 * action reads the entered amount from the base payment state, calls the repository, and reports
 * success or error once through a channel.
 */
package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.NewPaymentState
import com.ralvivel.consumer.payment.base.model.PaymentEvents
import com.ralvivel.consumer.payment.base.model.PaymentResultEvents
import com.ralvivel.consumer.savings.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentAction
import com.ralvivel.consumer.savings.presentation.payment.regular.withdraw.models.SavingsWithdrawPaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.api.model.Saving
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class SavingsWithdrawPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : PaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    private var maxAmount: Money? = null

    @Inject
    lateinit var savingsRepository: SavingsRepository
    /**
     * A missing "SAVING" entry yields null, and later uses fall back to empty strings. A malformed
     * JSON string makes decoding throw inside the constructor.
     */
    private val extraSavingDetail = savedStateHandle.get<String>(
        "SAVING"
    )?.let { Json.decodeFromString(Saving.serializer(), it) }

    private val _uiState = MutableStateFlow(SavingsWithdrawPaymentState())
    val uiState: StateFlow<SavingsWithdrawPaymentState> = _uiState.asStateFlow()

    /**
     * Events go through a channel, so each event reaches one collector and `send` suspends until
     * it is received.
     */
    private val _events = Channel<PaymentEvents>()
    val events: Flow<PaymentEvents> = _events.receiveAsFlow()

    init {
        // Injection must come first, because `savingsRepository` is a lateinit field that
        // `performWithdraw` reads.
        DaggerSavingsComponent.factory().create(applicationComponent).inject(this)
        initUi()
        observeReadyState()
    }

    private fun initUi() {

        // The saving's `amountUnit` is treated as cents, so 12345 with currency EUR becomes a
        // maximum of 123.45 EUR.
        maxAmount = extraSavingDetail?.let {
            Money(
                amountInCents = it.amountUnit,
                currencyCode = it.currency
            )
        }
        // Loading stays on until `observeReadyState` clears it. With no saving, the subtitle is
        // just a space, a bullet and a space.
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = true,
                iconResId = R.drawable.ic_placeholder_regular_saving,
                imageUrl = extraSavingDetail?.smallestImageUrl ?: "",
                subtitle = "${extraSavingDetail?.name ?: ""} \u2022 ${
                    maxAmount?.toStringWithDecimalsIfAny() ?: ""
                }",
            )
        }
    }

    // Waits for the first ready signal, then applies the saving's balance as the maximum amount.
    private fun observeReadyState() {
        viewModelScope.launch {
            isReady
                .filter { it }
                .first()
            // With no saving, no maximum is set, but loading is still turned off.
            maxAmount?.let { amount ->
                setMaxAmount(amount)
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The `when` is exhaustive over the action type, so adding an action forces a branch here.
     */
    fun onUser(
        action: SavingsWithdrawPaymentAction
    ) = when (action) {
        SavingsWithdrawPaymentAction.SavingsWithdrawPaymentButtonPressed -> performWithdraw()
    }

    private fun performWithdraw() {
        _uiState.update { it.copy(isLoading = true) }
        // This assumes the base payment state is a `NewPaymentState`. Any other state throws here,
        // before the request or the launch.
        val amount = (paymentUiState.value as NewPaymentState).amount
        run(
            viewModelScope,
            {
                val result = savingsRepository.withdrawSaving(
                    savingId = extraSavingDetail?.id ?: "",
                    amountUnit = amount.toCents(),
                    currency = amount.currencyCode
                )
                // A failed profile refresh is swallowed, so a completed withdrawal is still
                // reported as done.
                runCatching { activeRepository.getProfileMe(true) }
                _uiState.update { it.copy(isLoading = false) }
                _events.send(
                    PaymentResultEvents.PaymentDone(
                        transactionId = result.transactionPaymentId,
                        savingId = extraSavingDetail?.id ?: "",
                        paymentType = PaymentType.Withdraw.mapToNotificationPaymentType(),
                        paymentFrom = PaymentType.Withdraw.mapToNotificationPaymentFrom()
                    )
                )
            },
            { _ ->
                _uiState.update { it.copy(isLoading = false) }
                // The error details are dropped; the screen only learns that the withdrawal
                // failed.
                _events.send(PaymentResultEvents.PaymentError)
            }
        )
    }
}
