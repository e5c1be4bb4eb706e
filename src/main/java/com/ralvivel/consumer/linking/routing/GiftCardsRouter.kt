/*
 * Builds Intents for the gift card confirmation, payment, home and purchase detail screens,
 * another card screen and a link handler, with each class resolved once at construction. The
 * companion holds the extra keys and one destination value.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class GiftCardsRouter(private val context: Context) : Route() {

    private val _confirmation = getActivityClassFor("com.ralvivel.consumer.giftcards.confirmation.GiftCardConfirmationActivity")
    private val _payment = getActivityClassFor("com.ralvivel.consumer.giftcards.payment.GiftCardPaymentActivity")
    private val _amazon = getActivityClassFor("com.ralvivel.consumer.giftcards.amazon.AmazonGiftCardsActivity")
    private val _home = getActivityClassFor("com.ralvivel.consumer.giftcards.home.GiftCardsActivity")
    private val _purchaseDetail = getActivityClassFor("com.ralvivel.consumer.giftcards.purchases.detail.DetailPurchaseActivity")
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.giftcards.GiftCardsLinkHandlerActivity")

    /**
     * Each getter builds a new Intent, so extras added to the Intent from one read do not appear
     * on the next.
     */
    val confirmation get() = Intent(context, _confirmation)
    val payment get() = Intent(context, _payment)
    val amazon get() = Intent(context, _amazon)
    val home get() = Intent(context, _home)
    val purchaseDetail get() = Intent(context, _purchaseDetail)
    val deeplink get() = Intent(context, _deeplink)

    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val FROM_PAYMENT = "FROM_PAYMENT"
        const val GIFT_CARD_TRANSACTION_ID = "GIFT_CARD_TRANSACTION_ID"
        const val CURRENT_COUNTRY = "CURRENT_COUNTRY"
        const val GIFT_CARD_PURCHASE_ID = "GIFT_CARD_PURCHASE_ID"
        const val GIFT_CARD_PURCHASE = "GIFT_CARD_PURCHASE"
        const val SERVICE_TYPE_FILTER = "SERVICE_TYPE_FILTER"
        const val FROM_GIFT_SELECTOR = "FROM_GIFT_SELECTOR"
        const val SHOW_REDEEM = "SHOW_REDEEM"
        // sometimes we need to redirect the user to "your purchases",
        // this is an argument for that
        const val DESTINATION_YOUR_PURCHASES = "DESTINATION_YOUR_PURCHASES"
        const val ARG_DESTINATION = "ARG_DESTINATION"
        // Unlike the other constants here, this value differs from its name: it is the camel-case
        // transactionId, shared with the donations and gifts routers.
        const val ARG_TRANSACTION_ID = "transactionId"
    }
}
