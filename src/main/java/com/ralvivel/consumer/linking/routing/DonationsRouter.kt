/*
 * Builds explicit Intents for the donation home, payment, thanks and link-handling screens. Each
 * target class is looked up by its full name once, when the router is constructed. Every property
 * read then wraps that class in a fresh Intent on the held context.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class DonationsRouter(private val context: Context) : Route() {

    private val _home = getActivityClassFor("com.ralvivel.consumer.donations.home.DonationActivity")
    private val _payment = getActivityClassFor("com.ralvivel.consumer.donations.payment.DonationPaymentActivity")
    private val _thanks = getActivityClassFor("com.ralvivel.consumer.donations.thanks.DonationThanksActivity")
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.donations.DonationsLinkHandlerActivity")

    val home get() = Intent(context, _home)
    val payment get() = Intent(context, _payment)
    val thanks get() = Intent(context, _thanks)
    val deeplink get() = Intent(context, _deeplink)

    companion object {
        // Shares its value with the ARG_TRANSACTION_ID keys in the gift card and gifts routers.
        const val ARG_TRANSACTION_ID = "transactionId"
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val PAYMENT_AMOUNT = "PAYMENT_AMOUNT"
        const val PAYMENT_CURRENCY = "PAYMENT_CURRENCY"
        const val DONATION_ID = "DONATION_ID"
    }
}
