/*
 * Outcomes for the manual PagoPA entry screen: whether the input allows the action button, a
 * loading marker, success results carrying payment info or PagoPA responses for approved or
 * canceled sessions, and an error carrying the thrown exception.
 */
package com.ralvivel.consumer.pagopa.insertmanually.state

import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.pagopa.PagopaSessionResponse
import com.ralvivel.consumer.models.payment.PaymentInfo

sealed class PagoPaInsertManuallyState {
    class DataChanged(val fabEnabled: Boolean) : PagoPaInsertManuallyState()
    class NewRequestSuccessGoToAmount(val paymentInfo: PaymentInfo) : PagoPaInsertManuallyState()
    class NewRequestApproved(val pagopaNewResponse: PagopaNewResponse) : PagoPaInsertManuallyState()
    class SessionApproved(val pagopaSessionResponse: PagopaSessionResponse) : PagoPaInsertManuallyState()
    class SessionCanceled(val pagopaSessionResponse: PagopaSessionResponse) : PagoPaInsertManuallyState()
    class OnError(val exception: Throwable) : PagoPaInsertManuallyState()
    data object Loading : PagoPaInsertManuallyState()
}
