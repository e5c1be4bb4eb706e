/*
 * Returns a fresh services list fragment on each home read and a new Intent for the services link
 * handler. The link activity is looked up at construction, while the fragment class is looked up
 * only when home is read.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class ServicesRouter(
    private val context: Context,
) : Route() {

    private val deeplinkActivity = getActivityClassFor("com.ralvivel.consumer.services.ServicesLinkHandlerActivity")

    /**
     * The cast throws ClassCastException if the created object is not a Fragment.
     */
    val home get() =
        getFragmentClassFor("com.ralvivel.consumer.services.presentation.home.ServicesListFragment") as Fragment

    val deeplink get() = Intent(context, deeplinkActivity)

    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val ARG_TRANSACTION_ID = "transactionId"
    }
}
