/*
 * Accepts a payment request through the repository and turns the result into a PaymentState
 * emitted on uiData. performAcceptRequest calls handlePayment, which maps the repository response
 * and returns it only for the Approved, Pending and Created states; Canceled and Error throw there
 * instead. The caller then chooses the emitted state from the mapped model's state. An Approved
 * result also refreshes the profile before PaymentDone is emitted. getContact exposes the contact
 * held in paymentInfo for the screen header.
 */
package com.ralvivel.consumer.requests

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.models.PaymentRequestResponse
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState

class AcceptRequestPaymentViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) :
    BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    init {
        // Injection runs in init, so injected members are set before any method of this class
        // runs.
        DaggerContactsComponent.factory().create(applicationComponent).inject(this)
    }

    override suspend fun performAcceptRequest(requestId: String, status: String) {
        // Only the mapped model, first in the pair, is used to choose and fill the emitted state.
        handlePayment(requestId, status).let { paymentRequestConfirmed ->
            when (paymentRequestConfirmed.first.state) {
                PaymentUiModelState.Approved -> {
                    // The profile refresh is called before PaymentDone is emitted.
                    refreshProfileMe()
                    uiData.emit(PaymentState.PaymentDone(paymentRequestConfirmed.first))
                }

                PaymentUiModelState.Pending -> {
                    uiData.emit(PaymentState.PaymentPending(paymentRequestConfirmed.first))
                }

                PaymentUiModelState.Canceled -> {
                    uiData.emit(PaymentState.PaymentCanceled(paymentRequestConfirmed.first))
                }

                // A result still in Created after acceptance is reported the same way as an Error,
                // as PaymentError.
                PaymentUiModelState.Created, PaymentUiModelState.Error -> {
                    uiData.emit(PaymentState.PaymentError(paymentRequestConfirmed.first))
                }
            }
        }
    }

    /**
     * Accepts the payment request and maps the response.
     * Throws if the resulting payment is canceled or in error.
     *
     * @return a pair of the mapped [PaymentResponseUiModel] and the raw [PaymentRequestResponse].
     */
    private suspend fun handlePayment(requestId: String, status: String): Pair<PaymentResponseUiModel, PaymentRequestResponse> {
        // Repository failures are not caught here, so they propagate to the caller of
        // performAcceptRequest.
        val paymentRequestPerformed = activeRepository.acceptRequestCoroutines(requestId, status)
        val paymentResponseMapped = PaymentResponseMapper.mapToPaymentResponseEntity(paymentRequestPerformed)
        // Every one of the five states either returns or throws, so this when needs no return
        // after it.
        when (paymentResponseMapped.state) {
            PaymentUiModelState.Approved, PaymentUiModelState.Pending -> {
                return Pair(paymentResponseMapped, paymentRequestPerformed)
            }

            PaymentUiModelState.Canceled, PaymentUiModelState.Error -> {
                throw IllegalStateException("Payment confirmed, but with invalid state ${paymentResponseMapped.state}")
            }

            PaymentUiModelState.Created -> {
                return Pair(paymentResponseMapped, paymentRequestPerformed)
            }
        }
    }

    fun getContact(): Contact? {
        // A dataObject of any other type, or null, yields null, which the header shows as an
        // unknown number.
        val dataObject = paymentInfo.data.dataObject
        if (dataObject is Contact) {
            return dataObject
        }
        return null
    }

}
