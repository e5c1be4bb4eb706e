/*
 * Resolves the credit payment activity once per router and builds a new Intent for it on each
 * access. PAYMENT_INFO and ARG_TRANSACTION_ID carry the same strings as in the other routers.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Linking module for routing CreditPayments classes
 */
class CreditPaymentsRouter(private val context: Context) : Route() {
    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val ARG_TRANSACTION_ID = "transactionId"
    }

    private val _payment = getActivityClassFor("com.ralvivel.consumer.payment.credit.CreditPaymentActivity")

    val payment: Intent
        get() = Intent(context, _payment)
}
