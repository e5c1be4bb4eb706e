/*
 * Builds Intents for a list screen, a create-or-edit screen, a payment screen and a link handler,
 * each class resolved once at construction. It also declares the extra key names.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class GiftsRouter(private val context: Context) : Route() {

    private val _home = getActivityClassFor("com.ralvivel.consumer.gifts.list.RedEnvelopeActivity")
    private val _createOrEdit = getActivityClassFor("com.ralvivel.consumer.gifts.create.CreateOrEditActivity")
    private val _pay = getActivityClassFor("com.ralvivel.consumer.gifts.payment.RedEnvelopePaymentActivity")
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.gifts.EnvelopLinkHandlerActivity")

    val home get() = Intent(context, _home)
    val createOrEdit get() = Intent(context, _createOrEdit)
    val pay get() = Intent(context, _pay)
    val deeplink get() = Intent(context, _deeplink)

    companion object {
        const val AMOUNT = "AMOUNT"
        const val COMMENT = "COMMENT"
        const val CONTACT = "CONTACT"
        const val THEME = "THEME"
        const val MEDIA_ID = "MEDIA_ID"
        // The paired constants DIRECTION_IN and DIRECTION_OUT give the lowercase values in and
        // out.
        const val DIRECTION = "DIRECTION"
        const val DIRECTION_IN = "in"
        const val DIRECTION_OUT = "out"
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val ITEM = "ITEM"
        // Holds the same transactionId string as the donations and gift card routers.
        const val ARG_TRANSACTION_ID = "transactionId"
    }
}
