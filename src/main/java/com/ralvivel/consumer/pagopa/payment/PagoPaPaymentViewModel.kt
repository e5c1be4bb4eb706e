/*
 * Drives a PagoPA payment by first checking the account-takeover restriction for this service
 * type, then asking the repository to set the session to approved and emitting a PaymentState
 * chosen from the state the server returns. getShopId resolves shopId from preferences or the
 * loyalty services, then signals completion on a one-shot event channel. Fields such as
 * loyaltyRepository are filled by a Dagger component during init, so they are ready only after
 * construction.
 */
package com.ralvivel.consumer.pagopa.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.payment.base.BasePaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.newpayment.data.PaymentResponseMapper
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import javax.inject.Inject

class PagoPaPaymentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BasePaymentViewModel(
    applicationComponent,
    activityErrorHandler,
    savedStateHandle
) {

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<PagoPaPaymentEvent>()
    val events: Flow<PagoPaPaymentEvent> = _events.receiveAsFlow()

    /**
     * Stays empty until getShopId finishes, and is also empty when no matching loyalty service
     * exists.
     */
    var shopId = ""

    /**
     * Matched against the configured restricted service types to decide whether a restricted
     * account may pay.
     */
    private val serviceType = "ROAD_TAXES"

    init {
        DaggerPagoPAComponent.factory().create(applicationComponent).inject(this)
    }

    override suspend fun performPayment(action: PaymentAction.SendPayment) {
        // Payment is blocked only when the flag is true and the restriction list contains this
        // service type; a null config or list lets the payment go ahead.
        if (sessionVariables.profile.current?.account?.accountTakeoverRestriction == true) {
            sessionVariables.config.accountTakeoverRestrictions?.serviceTypes?.run {
                if (contains(serviceType)) {
                    uiData.emit(PaymentState.PaymentBlocked)
                    return
                }
            }
        }
        // The payment payload is expected to be a PagopaNewResponse, and its session_id identifies
        // the session to approve.
        val pagoPaNewResponse = paymentInfo.data.dataObject as PagopaNewResponse
        val (response, _) = handlePayment(
            pagoPaNewResponse.session_id,
            PaymentUiModelState.Approved
        )

        // The server may answer with a state other than the Approved one requested, so the result
        // is chosen from the returned state.
        when (response.state) {
            PaymentUiModelState.Approved -> {
                // Refreshes the profile before reporting success, so observers of PaymentDone see
                // updated data.
                refreshProfileMe()
                uiData.emit(PaymentState.PaymentDone(response))
            }

            PaymentUiModelState.Pending -> {
                uiData.emit(PaymentState.PaymentPending(response))
            }

            PaymentUiModelState.Canceled -> {
                uiData.emit(PaymentState.PaymentCanceled(response))
            }

            else -> {
                uiData.emit(PaymentState.PaymentError(response))
            }
        }
    }

    /**
     * Sets the session state remotely and returns both the mapped UI model and the raw
     * Transaction; performPayment uses only the first.
     */
    private suspend fun handlePayment(
        uuid: String,
        state: PaymentUiModelState
    ): Pair<PaymentResponseUiModel, Transaction> {
        val setSessionResponse = activeRepository.pagopaSetSessionStateNew(uuid, state.state)
        return PaymentResponseMapper.mapToPaymentResponseEntity(setSessionResponse) to setSessionResponse
    }

    fun getShopId() {
        run(viewModelScope) {
            // A stored id takes precedence; otherwise the first loyalty service whose id contains
            // PAGO_PA is used, falling back to an empty string.
            val pagoPaShopId = preferences.pagoPaShopId
            shopId = if (!pagoPaShopId.isNullOrEmpty()) {
                pagoPaShopId
            } else {
                loyaltyRepository.refreshLoyaltyServices().services.find {
                    it.id.contains("PAGO_PA")
                }?.id ?: ""
            }
            // Sent even when shopId ends up empty, so observers must check the value themselves.
            _events.send(PagoPaPaymentEvent.ShopIdFetched)
        }
    }

}
