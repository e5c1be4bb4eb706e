/*
 * Looks up six activities by name when the router is constructed, and each property getter wraps
 * one of them in a new Intent on the given context. Class.forName throws ClassNotFoundException
 * during construction if any name is absent, so all six must exist in the build. Several companion
 * strings, such as PAYMENT_INFO and ARG_TRANSACTION_ID, carry the same values as in other routers.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class RoadTaxRouter(
    private val context: Context,
) : Route() {

    private val homeActivity = getActivityClassFor("com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxHomeActivity")
    private val paymentActivity = getActivityClassFor("com.ralvivel.consumer.pagopa.roadtax.payment.RoadTaxPaymentActivity")
    private val newActivity = getActivityClassFor("com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewChooseTypeActivity")
    private val listActivity = getActivityClassFor("com.ralvivel.consumer.pagopa.home.PagoPAListActivity")
    private val settingsActivity = getActivityClassFor("com.ralvivel.consumer.pagopa.roadtax.settings.RoadTaxSettingsActivity")
    private val deeplinkActivity = getActivityClassFor("com.ralvivel.consumer.pagopa.RoadTaxLinkHandlerActivity")

    val home get() = Intent(context, homeActivity)
    val payment get() = Intent(context, paymentActivity)
    /**
     * new is not a Kotlin keyword, so it works as a property name here.
     */
    val new get() = Intent(context, newActivity)
    val list get() = Intent(context, listActivity)
    val settings get() = Intent(context, settingsActivity)
    val deeplink get() = Intent(context, deeplinkActivity)

    companion object {
        const val PAYMENT_INFO = "PAYMENT_INFO"
        // The value ends in _ID, unlike the constant's name.
        const val VEHICLE_RESPONSE = "VEHICLE_RESPONSE_ID"
        const val TAX_CODE_OWNER = "TAX_CODE_OWNER"
        const val LICENSE_PLATE = "LICENSE_PLATE"
        const val FRAME_NUMBER = "FRAME_NUMBER"
        const val VEHICLE_TYPE = "VEHICLE_TYPE"
        const val FAST_PAY = "FAST_PAY"
        const val SESSION_UID = "SESSION_UID"
        const val ARG_TRANSACTION_ID = "transactionId"
    }
}
