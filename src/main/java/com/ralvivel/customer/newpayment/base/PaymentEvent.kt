/*
 * Payment screen events; the one case shown asks for PIN entry.
 */
package com.ralvivel.customer.newpayment.base

sealed class PaymentEvent {
    data object RequestPin : PaymentEvent()
}
