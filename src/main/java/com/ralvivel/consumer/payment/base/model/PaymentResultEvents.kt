/*
 * Fixes two result events for payment screens: a failure with no data, or a completion with
 * transaction details.
 */
package com.ralvivel.consumer.payment.base.model

sealed interface PaymentResultEvents : PaymentEvents {
    data object PaymentError : PaymentResultEvents
    data class PaymentDone(
        val transactionId: String,
        val savingId: String? = null,
        val paymentType: String,
        val paymentFrom: String,
        val bottomSheetTitle: String? = null
    ) : PaymentResultEvents
}
