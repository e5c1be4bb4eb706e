/*
 * Defines extra key constants and builds a new Intent for CheckPinActivity each time checkPin is
 * read, from a class resolved once per router instance.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * Linking module for routing Auth classes
 */
class AuthRouter(val context: Context) : Route() {
    companion object {
        const val ARG_PIN_TYPE = "ARG_PIN_TYPE"
        const val ARG_SHOW_FORGOT_PIN = "SHOW_FORGOT_PIN"
        const val ARG_TRANSACTION_ID = "transactionId"
        const val ARG_UNLOCK_WITH_FINGERPRINT = "UNLOCK_WITH_FINGERPRINT"
        /**
         * Same value as PAYMENT_INFO in the other routers, so those constants can be used
         * interchangeably.
         */
        const val PAYMENT_INFO = "PAYMENT_INFO"
    }

    private val _checkPin = getActivityClassFor("com.ralvivel.customer.auth.checkpin.CheckPinActivity")

    val checkPin: Intent
        get() = Intent(context, _checkPin)
}
