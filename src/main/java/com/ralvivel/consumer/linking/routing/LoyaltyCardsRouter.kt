/*
 * Gives Intents for the loyalty cards home and deeplink activities, resolves both classes once
 * when the router is created, and shares argument keys with those screens.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class LoyaltyCardsRouter(
    private val context: Context
) : Route() {

    private val _home = getActivityClassFor("com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsActivity")

    val home: Intent
        get() = Intent(context, _home)

    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.loyaltycards.LoyaltyCardsLinkHandlerActivity")

    val deeplink: Intent
        get() = Intent(context, _deeplink)

    companion object {

        const val ITEM = "ITEM"

        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val ARG_TRANSACTION_ID = "transactionId"
    }
}
