/*
 * Builds an Intent for the signup activity, whose class is looked up by name once at construction,
 * and holds string constants. Each read of home returns a new Intent.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class SignupRouter(private val context: Context) : Route() {

    companion object {
        const val DOCUMENT_TYPE = "documentType"
        const val PAYMENT_INFO = "PAYMENT_INFO"
        /**
         * Same value as ARG_TRANSACTION_ID in the settings, stores and transaction routers.
         */
        const val ARG_TRANSACTION_ID = "transactionId"
        const val PERIODIC_REVIEW_BUNDLE = "PERIODIC_REVIEW_BUNDLE"
        const val PERIODIC_REVIEW_UPDATE_ADDRESS = "PERIODIC_REVIEW_UPDATE_ADDRESS"

    }

    private val _home = getActivityClassFor("com.ralvivel.consumer.signup.main.SignupActivity")

    val home get() = Intent(context, _home)

}
