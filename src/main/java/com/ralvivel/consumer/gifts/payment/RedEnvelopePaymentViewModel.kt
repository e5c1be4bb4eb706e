/*
 * Sends a red envelope payment and reports its progress as PaymentState values on uiData.
 * onViewCreated stores the PaymentInfo, and handlePayment and getContact read it, so onViewCreated
 * must run before a payment is sent. performPayment first checks the account takeover restriction.
 * It then runs the request behind a PIN check, posts the envelope through handlePayment and maps
 * the result state to a UI state.
 */
package com.ralvivel.consumer.gifts.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.models.RedEnvelopeItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import java.util.Date
import javax.inject.Inject

class RedEnvelopePaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    init {
        // Injects this instance's dependencies while it is being built, so injected members are
        // set before any other method runs.
        DaggerRedEnvelopComponents.factory().create(applicationComponent).inject(this)
    }

    override fun onViewCreated(paymentInfo: PaymentInfo) {
        super.onViewCreated(paymentInfo)
        this.paymentInfo = paymentInfo
    }

    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        // A missing profile or account compares as not equal to true, so it counts as
        // unrestricted.
        val isAccountTakeoverRestriction = sessionVariables.profile.current?.account?.accountTakeoverRestriction == true
        // Blocked only when restrictions are configured and red envelopes are explicitly disabled
        if (isAccountTakeoverRestriction && sessionVariables.config.accountTakeoverRestrictions?.redEnvelopesEnabled == false) {
            // No request is made in this case; the user only sees the blocked state.
            uiData.emit(PaymentState.PaymentBlocked)
        } else {
            viewModelScope.launchWithCheckPin(action, {
                uiData.emit(PaymentState.ShowLoader)
                // Only the UI model is used here; the raw RedEnvelopeResponse is dropped.
                val (payment, _) = handlePayment(action)
                when (payment.state) {
                    PaymentUiModelState.Approved -> {
                        // The profile is refreshed before the done state is emitted, and only for
                        // approved payments.
                        refreshProfileMe()
                        uiData.emit(PaymentState.PaymentDone(payment))
                    }

                    PaymentUiModelState.Pending -> uiData.emit(PaymentState.PaymentPending(payment))
                    // Created falls to the else branch and shows as an error. Canceled can never
                    // arrive here, because handlePayment throws for it.
                    PaymentUiModelState.Canceled -> uiData.emit(PaymentState.PaymentCanceled(payment))
                    else -> uiData.emit(PaymentState.PaymentError(payment))
                }
            })
        }
    }

    private suspend fun handlePayment(action: PaymentAction.SendPayment): Pair<PaymentResponseUiModel, RedEnvelopeResponse> {
        val amount = action.amount
        // A zero or negative amount throws IllegalStateException before any request is sent.
        check(amount > 0) { "Parameters: amount <= 0" }
        // These casts throw if the object is missing or has another type.
        val dataItem = paymentInfo.data.dataObject as RedEnvelopeItem // not null
        val targetContact = paymentInfo.data.dataObjectSecondary as Contact // not null
        val idempotencyKey = currentIdempotentToken
        // A missing id is sent as an empty string.
        val targetContactId = targetContact.ralvivelId.orEmpty()
        val currency = paymentInfo.options.currency
        // With no date on the item, the current time is sent.
        val dataDate = dataItem.date?: Date()
        val dataMessage = dataItem.message
        val originalData = activeRepository.redEnvelopePost(
            idempotencyKey, targetContactId, amount, currency, dataDate, dataMessage, ""
        )
        val uiPayment = PaymentResponseMapper.mapToPaymentResponseEntity(originalData)
        when (uiPayment.state) {
            PaymentUiModelState.Approved, PaymentUiModelState.Pending -> Unit
            PaymentUiModelState.Created -> Unit
            // Canceled or Error throws IllegalStateException, so no state is emitted for that
            // response.
            PaymentUiModelState.Canceled, PaymentUiModelState.Error -> check(false) {"Payment confirmed, but with invalid state ${uiPayment.state}"}
        }
        return Pair(uiPayment, originalData)
    }

    /**
     * Returns null when the secondary object is absent or is not a Contact.
     */
    fun getContact() = paymentInfo.data.dataObjectSecondary as? Contact?
}
