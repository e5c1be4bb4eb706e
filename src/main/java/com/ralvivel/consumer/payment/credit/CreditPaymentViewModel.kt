/*
 * Sends a wallet-to-IBAN payment and turns the backend result into UI states emitted on uiData.
 * performPayment calls handlePayment, which checks the amount and builds the request from the
 * paymentInfo stored by onViewCreated and the IBAN stored by useDifferentIban. handlePayment
 * throws on a Canceled or Error result, and performPayment emits a state for the rest.
 * getTopUpDetails loads top-up details and the IBAN list into sessionVariables and the UI, so
 * onViewCreated must run before any payment.
 */
package com.ralvivel.consumer.payment.credit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import javax.inject.Inject

class CreditPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    /**
     * Stays null until useDifferentIban is called, in which case the payment is sent with a null
     * IBAN id.
     */
    private var iban: MultiIbanResponse? = null

    init {
        // Injection runs in init so injected members such as activeRepository are set before any
        // override is called.
        DaggerPaymentComponent.factory().create(applicationComponent).inject(this)
    }

    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        // The raw Transaction is dropped and only the mapped UI model decides which state is
        // emitted.
        val (paymentResponse, _) = handlePayment(action)
        // Canceled and Error already throw inside handlePayment, so a Created result is what
        // reaches the else branch and emits PaymentError.
        when (paymentResponse.state) {
            PaymentUiModelState.Approved -> {
                refreshProfileMe()
                // Background refresh of the top-up details; any error is swallowed
                run(viewModelScope, { activeRepository.getTopUpDetails() }) { _, _ -> true }
                uiData.emit(PaymentState.PaymentDone(paymentResponse))
            }
            PaymentUiModelState.Pending -> uiData.emit(PaymentState.PaymentPending(paymentResponse))

            PaymentUiModelState.Canceled -> uiData.emit(PaymentState.PaymentCanceled(paymentResponse))

            else -> uiData.emit(PaymentState.PaymentError(paymentResponse))
        }
    }

    suspend fun handlePayment(
        action: PaymentAction.SendPayment,
    ): Pair<PaymentResponseUiModel, Transaction> {
        val amount = action.amount
        // An amount of 0 or below throws IllegalStateException before any repository call.
        check(amount > 0L) { "Parameters: amount <= 0" }
        val currency = paymentInfo.options.currency
        // The same location value is sent as both the outlet id and the POS id.
        val outletId = action.location
        val posId = action.location
        val activityId = paymentInfo.data.id
        val paymentToken = currentIdempotentToken
        val description = paymentInfo.options.comment
        val ibanId = iban?.id

        val validPayment = activeRepository.sendPayment(
            outletId,
            posId,
            "WALLET_TO_IBAN",
            activityId,
            amount,
            currency,
            paymentToken,
            null,
            description,
            ibanId
        )

        val mappedPayment = PaymentResponseMapper.mapToPaymentResponseEntity(validPayment)
        // Approved, Pending and Created are returned, while Canceled and Error throw, so callers
        // only ever receive those three states.
        when (mappedPayment.state) {
            PaymentUiModelState.Approved, PaymentUiModelState.Pending -> Unit
            PaymentUiModelState.Canceled, PaymentUiModelState.Error ->
                error("Payment confirmed, but with invalid state ${mappedPayment.state}")
            PaymentUiModelState.Created -> Unit
        }
        return Pair(mappedPayment, validPayment)
    }

    override fun onViewCreated(paymentInfo: PaymentInfo) {
        super.onViewCreated(paymentInfo)
        this.paymentInfo = paymentInfo
    }

    override fun getTopUpDetails() {
        viewModelScope.launchWithCheckPin(PaymentAction.CheckTopUpDetails, {
            uiData.emit(PaymentState.ShowLoader)

            val topUp = activeRepository.getTopUpDetails()
            sessionVariables.topUpDetails = topUp

            // Null data becomes an empty list, so the session and the UI always get a list.
            val ibans = activeRepository.getMultiIban().data ?: emptyList()
            sessionVariables.ibanList = ibans

            uiData.emit(PaymentState.TopUpDetails(topUp, ibans))

            // If either repository call throws, this line is skipped and HideLoader is not emitted
            // from this block.
            uiData.emit(PaymentState.HideLoader)
        })
    }

    override fun useDifferentIban(iban: MultiIbanResponse) {
        super.useDifferentIban(iban)
        // Stored after the base call, so later payments send this IBAN's id.
        this.iban = iban
    }
}
