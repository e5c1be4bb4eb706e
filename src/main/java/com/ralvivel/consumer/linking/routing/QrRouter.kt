/*
 * Builds a new Intent for the QR link handler activity, whose class is looked up by name at
 * construction.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class QrRouter(
    private val context: Context
) : Route() {

    private val deeplinkActivity = getActivityClassFor("com.ralvivel.consumer.main.presentation.qrcode.QrLinkHandlerActivity")

    val deeplink get() = Intent(context, deeplinkActivity)

}
