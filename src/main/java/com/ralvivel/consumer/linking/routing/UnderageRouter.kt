/*
 * Builds Intents for three underage-related activities, each looked up by name once at
 * construction. It also exposes string constants, and every getter read returns a new Intent.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class UnderageRouter(private val context: Context) : Route() {

    companion object {
        /**
         * Same string as PAYMENT_INFO in the settings, signup and stores routers.
         */
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val IS_FOR_UNDERAGE = "IS_FOR_UNDERAGE"
        const val UNDERAGE_ID_RECURRING = "UNDERAGE_ID_RECURRING"
        /**
         * The value repeats the constant name letter for letter, so any use must keep this exact
         * spelling.
         */
        const val UNDERAGE_ID_SKIPPED_RECCURRING = "UNDERAGE_ID_SKIPPED_RECCURRING"
        const val UNDERAGE = "UNDERAGE"

    }

    /**
     * These targets sit under com.ralvivel.customer, and the names must match that package
     * exactly.
     */
    private val _signTcForUnderage = getActivityClassFor("com.ralvivel.customer.underage.UnderageTCActivity")
    private val _adult = getActivityClassFor("com.ralvivel.customer.underage.UnderageBecomeAdultActivity")
    private val _genericTCActivity = getActivityClassFor("com.ralvivel.customer.underage.GeneralTCActivity")

    /**
     * A getter with no backing field, so extras set on one returned Intent do not carry over to
     * the next read.
     */
    val signTcForUnderage get() = Intent(context, _signTcForUnderage)
    val adult get() = Intent(context, _adult)
    val genericTCActivity get() = Intent(context, _genericTCActivity)


}
