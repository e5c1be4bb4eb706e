/*
 * Returns a new Intent for the pending payment screen on each read of payment, with the activity
 * class obtained once at construction.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class PendingPaymentsRouter(private val context: Context) : Route() {

    private val _payment: Class<*> = getActivityClassFor("com.ralvivel.consumer.payment.pending.PendingPaymentActivity")

    val payment get() = Intent(context, _payment)

    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val ARG_TRANSACTION_ID = "transactionId"
    }
}
