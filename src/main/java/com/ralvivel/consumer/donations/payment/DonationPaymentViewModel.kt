/*
 * Runs a donation payment for the shared payment screen and reports the outcome as a PaymentState
 * on uiData. performPayment first checks whether the current account is under takeover restriction
 * and whether the config lists this service type; if both hold, it emits PaymentBlocked and stops.
 * Otherwise it calls handlePayment, which sends a business payment through activeRepository and
 * maps the response into a UI model. performPayment then turns that model's state into the
 * matching PaymentState.
 */
package com.ralvivel.consumer.donations.payment

import androidx.lifecycle.SavedStateHandle

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.donations.di.DaggerDonationComponent
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState

import javax.inject.Inject

class DonationPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

    /**
     * The takeover check in performPayment looks for this exact string in the configured
     * restricted service types.
     */
    val serviceType = "DONATIONS"

    init {
        // Builds the donation component from the application component and injects into this
        // instance during construction, before any payment call.
        DaggerDonationComponent.factory().create(applicationComponent).inject(this)
    }

    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        val currentProfile = sessionVariables.profile.current

        // Accounts under takeover restriction cannot pay for restricted service types
        if (currentProfile?.account?.accountTakeoverRestriction == true) {
            val isAtoTypeEnabled =
                sessionVariables.config.accountTakeoverRestrictions?.serviceTypes?.contains(
                    serviceType
                )

            // A null profile, flag, config or list counts as unrestricted; a match emits
            // PaymentBlocked and returns without sending the payment.
            if (isAtoTypeEnabled == true) {
                uiData.emit(PaymentState.PaymentBlocked)
                return
            }
        }

        // Only the mapped UI model is used here, and the Transaction is dropped; exceptions thrown
        // by handlePayment propagate out of performPayment without emitting a state.
        val paymentDataModel = handlePayment(action).first

        when (paymentDataModel.state) {
            PaymentUiModelState.Approved -> uiData.emit(PaymentState.PaymentDone(paymentDataModel))
            PaymentUiModelState.Pending -> uiData.emit(PaymentState.PaymentPending(paymentDataModel))
            PaymentUiModelState.Canceled -> uiData.emit(PaymentState.PaymentCanceled(paymentDataModel))
            else -> uiData.emit(PaymentState.PaymentError(paymentDataModel))
        }
    }

    private suspend fun handlePayment(action: PaymentAction.SendPayment): Pair<PaymentResponseUiModel, Transaction> {

        // Rejects zero or negative amounts (for example 0L) with an IllegalStateException before
        // any repository call is made.
        if (action.amount <= 0L) error("Parameters: amount <= 0")

        // Sends the donation as a TO_BUSINESS payment to the receiver in paymentInfo, using the
        // action's location for both the user and real location and no comment.
        val donationResponse = activeRepository.sendPayment(
            userLocation = action.location,
            realLocation = action.location,
            paymentType = "TO_BUSINESS",
            receiverId = paymentInfo.data.id,
            amount = action.amount,
            currency = paymentInfo.options.currency,
            token = currentIdempotentToken,
            qrCodeType = paymentData.qrCodeType,
            comment = null,
            primaryWallet = wallet,
            loyaltyRedeem = action.loyaltyRedeem,
        )

        val paymentDataModel = PaymentResponseMapper.mapToPaymentResponseEntity(donationResponse)

        // A response that maps to Canceled or Error is treated as a failure and thrown as an
        // IllegalStateException instead of being returned.
        if (paymentDataModel.state == PaymentUiModelState.Canceled || paymentDataModel.state == PaymentUiModelState.Error) {
            error("Payment confirmed, but with invalid state ${paymentDataModel.state}")
        }

        return Pair(paymentDataModel, donationResponse)
    }
}
