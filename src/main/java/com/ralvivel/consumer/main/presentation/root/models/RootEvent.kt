/*
 * Sealed set of root outputs: two update signals that carry no data, and two navigation targets
 * that carry their arguments.
 */
package com.ralvivel.consumer.main.presentation.root.models

import com.ralvivel.consumer.models.payment.PaymentInfo

sealed interface RootEvent {
    data object ShowUpdateAvailableDialog : RootEvent
    data object NavToMandatoryUpdate : RootEvent
    /**
     * Mirrors the fields of RootAction.GetQrCodeInfo one to one.
     */
    data class NavToPagoPaScanner(
        val sessionUUID: String,
        val code: String,
        val type: String
    ) : RootEvent

    data class NavToPagoPaPayment(val paymentInfo: PaymentInfo) : RootEvent
}
