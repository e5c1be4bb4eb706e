/*
 * One-shot events from the PagoPA payment view model to its observer.
 */
package com.ralvivel.consumer.pagopa.payment

sealed interface PagoPaPaymentEvent {
    data object ShopIdFetched : PagoPaPaymentEvent
}
