/*
 * Runs a wallet-to-IBAN withdrawal on top of the shared payment view model. getTopUpDetails stores
 * top-up details and the user's IBANs in session variables, picks a default IBAN into the private
 * iban field, and emits both to the UI. useDifferentIban can replace that choice. performPayment
 * then sends the payment with that IBAN's id and maps the result to a done, pending, canceled or
 * error state. If neither getTopUpDetails nor useDifferentIban ran first, the IBAN id sent is
 * null.
 */
package com.ralvivel.consumer.budget.presentation.withdraw_money

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState

class WithdrawMoneyViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {
    /**
     * Stays null until getTopUpDetails or useDifferentIban sets it, and also when the user has no
     * IBANs.
     */
    private var iban: MultiIbanResponse? = null

    init {
        // Runs member injection at construction, before any method below can be called.
        DaggerBudgetComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: WithdrawMoneyAction) {
        when (action) {
            WithdrawMoneyAction.TrackPaymentCompleted -> {
                // Sends the collected payment analytics, then clears them so the next payment
                // starts from empty data.
                analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
                PaymentAnalyticsUtils.clearPaymentAnalyticsData()
            }
        }
    }

    override fun getTopUpDetails() {
        viewModelScope.launchWithCheckPin(PaymentAction.CheckTopUpDetails, {
            uiData.emit(PaymentState.ShowLoader)
            val topUpDetailsResponse = activeRepository.getTopUpDetails()
            sessionVariables.topUpDetails = topUpDetailsResponse

            val listOfIBans = activeRepository.getMultiIban().data
            // A null list is treated as empty, both here and when choosing the default IBAN.
            sessionVariables.ibanList = listOfIBans.orEmpty()

            // Prefer the IBAN set for instant withdrawals, otherwise the first available one
            iban = listOfIBans.orEmpty().firstOrNull {
                // If the instant IBAN is missing or matches no entry, the first IBAN is used; with
                // an empty list, iban becomes null.
                it.id == topUpDetailsResponse.wallet_to_iban_instant?.iban?.id
            } ?: listOfIBans.orEmpty().firstOrNull()

            uiData.emit(PaymentState.TopUpDetails(topUpDetailsResponse, listOfIBans.orEmpty()))
            uiData.emit(PaymentState.HideLoader)
        })
    }

    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        val paymentUiModel = handlePayment(action)
        when (paymentUiModel.state) {
            PaymentUiModelState.Approved -> {
                // PaymentDone is emitted only after refreshProfileMe returns.
                refreshProfileMe()
                uiData.emit(PaymentState.PaymentDone(paymentUiModel))
            }

            PaymentUiModelState.Pending -> uiData.emit(PaymentState.PaymentPending(paymentUiModel))

            PaymentUiModelState.Canceled -> uiData.emit(PaymentState.PaymentCanceled(paymentUiModel))

            else -> uiData.emit(PaymentState.PaymentError(paymentUiModel))
        }
    }

    override fun useDifferentIban(iban: MultiIbanResponse) {
        super.useDifferentIban(iban)
        // Runs the base handling first, then keeps the IBAN so handlePayment sends its id.
        this.iban = iban
    }

    private suspend fun handlePayment(action: PaymentAction.SendPayment): PaymentResponseUiModel {
        // Zero or negative amounts throw IllegalStateException before any request is made.
        check(action.amount > 0) { "Parameters: amount <= 0" }

        // action.location fills both of the first two arguments, and the transfer type is fixed to
        // WALLET_TO_IBAN.
        val transaction = activeRepository.sendPayment(
            action.location,
            action.location,
            "WALLET_TO_IBAN",
            paymentInfo.data.id,
            action.amount,
            paymentInfo.options.currency,
            currentIdempotentToken,
            null,
            paymentInfo.options.comment,
            iban?.id
        )
        val paymentUiModel = PaymentResponseMapper.mapToPaymentResponseEntity(transaction)

        // Canceled and Error results throw IllegalStateException, so only the other states are
        // returned.
        check(paymentUiModel.state != PaymentUiModelState.Canceled) { "Payment confirmed, but with invalid state ${paymentUiModel.state}" }
        check(paymentUiModel.state != PaymentUiModelState.Error) { "Payment confirmed, but with invalid state ${paymentUiModel.state}" }

        return paymentUiModel
    }
}
