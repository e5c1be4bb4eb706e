/*
 * Builds Intents for the face and IBAN camera activities, both looked up by name at construction.
 * getContext exposes the same Context the Intents are created with.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class ScannerRouter(
    private val context: Context,
) : Route() {

    private val faceActivity = getActivityClassFor("com.ralvivel.consumer.scanner.camerax.face.NewFaceCameraActivity")
    private val ibanActivity = getActivityClassFor("com.ralvivel.consumer.scanner.camerax.iban.ScanIbanCameraActivity")

    fun getContext() = context
    val face get() = Intent(context, faceActivity)
    val iban get() = Intent(context, ibanActivity)

    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val ARG_TRANSACTION_ID = "transactionId"
    }
}
