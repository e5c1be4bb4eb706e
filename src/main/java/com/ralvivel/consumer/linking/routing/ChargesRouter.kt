package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Linking module for routing Charges classes
 */
class ChargesRouter(private val context: Context) : Route() {
    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val ARG_TRANSACTION_ID = "transactionId"
    }

    private val _payment = getActivityClassFor("com.ralvivel.consumer.payment.charge.ChargePaymentActivity")
    /**
     * The deeplink handler lives in com.ralvivel.universallinks, apart from the payment screen; a
     * move must update this string.
     */
    private val _deeplink = getActivityClassFor("com.ralvivel.universallinks.ChargeLinkHandlerActivity")

    val payment: Intent
        get() = Intent(context, _payment)

    val deeplink: Intent
        get() = Intent(context, _deeplink)
}
