/*
 * Drives an IBAN-to-wallet instant top-up payment and the loading of the data it needs.
 * `performPayment` blocks re-entry with `isPaying`, then delegates to `handlePayment`. That method
 * validates the amount, sends the request with the chosen IBAN id, maps the resulting
 * `Transaction` and throws on a canceled or error state. `performPayment` then emits one
 * `PaymentState` for the mapped state. `onViewCreated` must run before a payment because
 * `handlePayment` reads `paymentInfo.options`. `getTopUpDetails` stores top-up details and the
 * IBAN list in `sessionVariables` and emits them between loader states.
 */
package com.ralvivel.consumer.budget.presentation.instanttopup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class InstantTopUpPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BasePaymentViewModel(
    applicationComponent = applicationComponent,
    activityErrorHandler = activityErrorHandler,
    savedStateHandle = savedStateHandle
) {

    /**
     * True only while a payment request is in progress.
     */
    private val isPaying = MutableStateFlow(false)

    /**
     * Stays null until `useDifferentIban` is called, so `ibanId` is sent as null by default.
     */
    private var iban: MultiIbanResponse? = null

    init {
        // Fills this instance's injected members from a budget component built on the given
        // application component.
        DaggerBudgetComponent.factory().create(applicationComponent).inject(this)
    }

    override fun onViewCreated(paymentInfo: PaymentInfo) {
        super.onViewCreated(paymentInfo)
        this.paymentInfo = paymentInfo
    }

    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        // A second call made while a payment is in progress returns without sending, so a double
        // tap yields one request.
        if (isPaying.value) return
        try {
            isPaying.update { true }
            val paymentResponse: Pair<PaymentResponseUiModel, Transaction> = handlePayment(action)

            // `handlePayment` throws for Canceled and Error, so a `Created` result reaches the
            // `else` branch and is shown as `PaymentError`.
            when (paymentResponse.first.state) {
                PaymentUiModelState.Approved -> {
                    refreshProfileMe()
                    uiData.emit(PaymentState.PaymentDone(paymentResponse.first))
                }

                PaymentUiModelState.Pending -> uiData.emit(PaymentState.PaymentPending(paymentResponse.first))
                PaymentUiModelState.Canceled -> uiData.emit(PaymentState.PaymentCanceled(paymentResponse.first))
                else -> uiData.emit(PaymentState.PaymentError(paymentResponse.first))
            }
        } finally {
            // Runs on success and on exceptions, so a failed attempt does not block later
            // payments.
            isPaying.update { false }
        }
    }

    private suspend fun handlePayment(action: PaymentAction.SendPayment): Pair<PaymentResponseUiModel, Transaction> {
        // `check` throws `IllegalStateException` for an amount of 0 or below, before any request
        // is made.
        val amount = action.amount.also {
            check(it > 0) { "Parameters: amount <= 0" }
        }

        // Both location parameters get `action.location`. Currency and comment come from
        // `paymentInfo`, and the idempotency token comes from `currentIdempotentToken`.
        val paymentResponse: Transaction = activeRepository.sendPayment(
            userLocation = action.location,
            realLocation = action.location,
            paymentType = "IBAN_TO_WALLET",
            receiverId = null,
            amount = amount,
            currency = paymentInfo.options.currency,
            token = currentIdempotentToken,
            qrCodeType = null,
            comment = paymentInfo.options.comment,
            ibanId = iban?.id
        )
        val paymentResponseMapped = PaymentResponseMapper.mapToPaymentResponseEntity(paymentResponse)

        when (paymentResponseMapped.state) {
            PaymentUiModelState.Approved,
            PaymentUiModelState.Pending -> {
                //nothing to do
            }

            // `error()` throws, so these states leave `performPayment` as exceptions rather than
            // emitted states, after the `finally` block clears `isPaying`.
            PaymentUiModelState.Canceled,
            PaymentUiModelState.Error -> error("Payment confirmed, but with invalid state ${paymentResponseMapped.state}")

            PaymentUiModelState.Created -> {
            }

        }
        // `performPayment` reads only the mapped model; the raw `Transaction` is returned
        // alongside it.
        return Pair(paymentResponseMapped, paymentResponse)
    }

    override fun useDifferentIban(iban: MultiIbanResponse) {
        super.useDifferentIban(iban)
        // Kept after the base handling so the next `sendPayment` sends this IBAN's id.
        this.iban = iban
    }

    override fun getTopUpDetails() {
        // Runs inside `launchWithCheckPin` for `CheckTopUpDetails`. A null IBAN list in the
        // response becomes an empty list. If either call throws, `HideLoader` is not emitted by
        // this block.
        viewModelScope.launchWithCheckPin(
            operation = PaymentAction.CheckTopUpDetails,
            block = {
            uiData.emit(PaymentState.ShowLoader)
            val topUpDetailsResponse = activeRepository.getTopUpDetails()
            sessionVariables.topUpDetails = topUpDetailsResponse
            val ibanListResponse = activeRepository.getMultiIban().data ?: emptyList()
            sessionVariables.ibanList = ibanListResponse
            uiData.emit(PaymentState.TopUpDetails(topUpDetailsResponse, ibanListResponse))
            uiData.emit(PaymentState.HideLoader)
        })
    }
}
