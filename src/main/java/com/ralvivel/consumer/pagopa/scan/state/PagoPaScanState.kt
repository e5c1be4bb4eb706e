/*
 * Sealed set of scan-screen outcomes: loading, session or barcode results, an error, or navigation
 * targets that carry an id.
 */
package com.ralvivel.consumer.pagopa.scan.state

import com.ralvivel.consumer.models.pagopa.PagopaNewResponse
import com.ralvivel.consumer.models.pagopa.PagopaSessionResponse
import com.ralvivel.consumer.models.payment.PaymentInfo

sealed class PagoPaScanState {
    object Loader : PagoPaScanState()
    class SessionApproved(val pagopaSessionResponse: PagopaSessionResponse) : PagoPaScanState()
    class BarCodeApproved(val ret: PagopaNewResponse) : PagoPaScanState()
    /**
     * As a data class, Error values compare by their throwable; the default null means no cause
     * was given.
     */
    data class Error(val error: Throwable? = null) : PagoPaScanState()
    class BarCodePending(val paymentInfo: PaymentInfo) : PagoPaScanState()
    class GoToQrCode(val qrCodeId: String): PagoPaScanState()
    class GoToInsertManually(val sessionUid: String): PagoPaScanState()
}
