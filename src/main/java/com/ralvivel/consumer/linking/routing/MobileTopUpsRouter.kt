/*
 * Supplies Intents for the mobile top-up screens: payment, list, link handling, and listing or
 * creating recurring top-ups. The five activity classes are obtained by name at construction, and
 * every getter builds a new Intent on the stored context.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class MobileTopUpsRouter(private val context: Context) : Route() {

    private val _payment: Class<*> = getActivityClassFor("com.ralvivel.consumer.mobiletopups.MobileTopUpPaymentActivity")
    private val _home: Class<*> = getActivityClassFor("com.ralvivel.consumer.mobiletopups.list.MobileTopUpListActivity")
    private val _deeplink: Class<*> = getActivityClassFor("com.ralvivel.consumer.mobiletopups.MobileTopUpsLinkHandlerActivity")
    private val _recurringLink: Class<*> = getActivityClassFor("com.ralvivel.consumer.mobiletopups.recurring.home.AllRecurringActivity")
    private val _newRecurringLink: Class<*> = getActivityClassFor("com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpActivity")

    val payment get() = Intent(context, _payment)
    val home get() = Intent(context, _home)
    val deeplink get() = Intent(context, _deeplink)
    val recurringLink get() = Intent(context, _recurringLink)
    val newRecurringLink get() = Intent(context, _newRecurringLink)

    /**
     * PAYMENT_INFO and ARG_TRANSACTION_ID have the same string values as the like-named keys in
     * the other payment routers, so a bundle written with one reads back with another.
     */
    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val IS_RECURRING_PAYMENT = "IS_RECURRING_PAYMENT"
        const val ARG_TRANSACTION_ID = "transactionId"
    }
}
