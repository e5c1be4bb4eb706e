/*
 * Supplies Intents for the postal slip home, camera and link handler screens. Classes are obtained
 * at construction, and each getter builds a new Intent.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class PostalSlipsRouter(private val context: Context) : Route() {

    private val _home: Class<*> = getActivityClassFor("com.ralvivel.consumer.postalslip.PostalSlipActivity")
    private val _camera: Class<*> = getActivityClassFor("com.ralvivel.consumer.postalslip.scanner.PostalSlipsCameraActivity")
    private val _deeplink: Class<*> = getActivityClassFor("com.ralvivel.consumer.postalslip.PostalSlipsLinkHandlerActivity")

    val home get() = Intent(context, _home)
    val camera get() = Intent(context, _camera)
    val deeplink get() = Intent(context, _deeplink)

    /**
     * QR_TYPE, SESSION_UID, QR_CODE, PAYMENT_INFO and TYPOLOGY share values with the PagoPA
     * router's keys, so extras keyed with either set are interchangeable.
     */
    companion object {
        const val QR_TYPE = "QR_TYPE"
        const val SESSION_UID = "SESSION_UID"
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val QR_CODE = "QR_CODE"
        const val PAYMENT_AMOUNT = "PAYMENT_AMOUNT"
        const val ARG_TRANSACTION_ID = "transactionId"
        const val TYPOLOGY = "TYPOLOGY"
    }
}
