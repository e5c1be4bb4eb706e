/*
 * Road tax payment view model built on the shared payment base, with dependencies injected from
 * the PagoPA component at construction. A send-payment action first checks the account takeover
 * restriction. It then asks the repository to move the PagoPA session to approved and emits the
 * PaymentState matching the state the server reports back.
 */
package com.ralvivel.consumer.pagopa.roadtax.payment

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState

class RoadTaxPaymentViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BasePaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle) {

        override suspend fun performPayment(action: PaymentAction.SendPayment) {
            // Locked only when the flag is exactly true; a missing profile or account leaves
            // payment allowed.
            val isTakeOverLocked = sessionVariables.profile.current?.account?.accountTakeoverRestriction == true

            // Restricted accounts can't pay for service types listed in the takeover config
            if (isTakeOverLocked) {
                val takeoverRestrictionConfig = sessionVariables.config.accountTakeoverRestrictions
                val serviceTypes = takeoverRestrictionConfig?.serviceTypes
                // A null config or service type list also counts as unprotected.
                val isRoadTaxProtected = serviceTypes?.contains(serviceType) == true

                if (isRoadTaxProtected) {
                    uiData.emit(PaymentState.PaymentBlocked)
                    // Returning here skips the session update, so no payment request is sent.
                    return
                }
            }

            // The session uid must be stored as a String in the secondary data object, otherwise
            // the cast throws.
            val uuid = paymentInfo.data.dataObjectSecondary as String
            val result = handlePayment(
                activeUid = uuid,
                newState = PaymentUiModelState.Approved,
            )

        // Branches on the state mapped from the reply, not the requested one, so a pending or
        // canceled reply still reaches its own state.
        when (result.first.state) {
            PaymentUiModelState.Approved -> {
                // Only an approved payment reloads the profile, before the done state is emitted.
                refreshProfileMe()
                uiData.emit(PaymentState.PaymentDone(result.first))
            }

            PaymentUiModelState.Pending -> uiData.emit(PaymentState.PaymentPending(result.first))
            PaymentUiModelState.Canceled -> uiData.emit(PaymentState.PaymentCanceled(result.first))
            else -> uiData.emit(PaymentState.PaymentError(result.first))
        }
    }

    /**
     * Sends the requested state for the session and pairs the mapped UI model with the raw
     * transaction.
     */
    private suspend fun handlePayment(
        activeUid: String,
        newState: PaymentUiModelState,
    ): Pair<PaymentResponseUiModel, Transaction> {
        val pagopaSetSessionStateNewTmp = activeRepository.pagopaSetSessionStateNew(
            sessionUid = activeUid,
            state = newState.state,
        )

        return Pair(
            PaymentResponseMapper.mapToPaymentResponseEntity(
                pagopaSetSessionStateNewTmp,
            ),
            pagopaSetSessionStateNewTmp
        )
    }

    /**
     * Compared with the takeover config's service types to decide whether a restricted account is
     * blocked.
     */
    private val serviceType = "PAGO_PA"

    init {
        // Injects this instance when it is built, before any payment action can run.
        DaggerPagoPAComponent.factory().create(applicationComponent).inject(this)
    }
}
