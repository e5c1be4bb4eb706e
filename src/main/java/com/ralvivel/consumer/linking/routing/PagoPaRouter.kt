/*
 * Supplies Intents for the PagoPA scanner, payment, manual entry, list and link handler screens,
 * and maps a typology string to one of two typology objects. Classes are obtained once at
 * construction, and each getter returns a new Intent.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class PagoPaRouter(private val context: Context) : Route() {

    private val _scanner: Class<*> = getActivityClassFor("com.ralvivel.consumer.pagopa.scan.PagoPaScanActivity")
    private val _payment: Class<*> = getActivityClassFor("com.ralvivel.consumer.pagopa.payment.PagoPaPaymentActivity")
    private val _manualInsert: Class<*> = getActivityClassFor("com.ralvivel.consumer.pagopa.insertmanually.PagoPaInsertManuallyActivity")
    private val _list: Class<*> = getActivityClassFor("com.ralvivel.consumer.pagopa.home.PagoPAListActivity")
    private val _deeplink: Class<*> = getActivityClassFor("com.ralvivel.consumer.pagopa.PagopaLinkHandlerActivity")

    val scanner get() = Intent(context, _scanner)
    val payment get() = Intent(context, _payment)
    val manualInsert get() = Intent(context, _manualInsert)
    val list get() = Intent(context, _list)
    val deeplink get() = Intent(context, _deeplink)

    companion object {
        const val QR_TYPE = "QR_TYPE"
        const val TYPOLOGY = "TYPOLOGY"
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val SESSION_UID = "SESSION_UID"
        const val QR_CODE = "QR_CODE"
        const val PAGOPA_DIALOG = "PAGOPA_DIALOG"
        const val ARG_TRANSACTION_ID = "transactionId"
        const val ARG_PAGOPA = "pagopa"
    }

    /**
     * Sealed, so a when over Typology can be exhaustive with just these two objects.
     */
    sealed class Typology(val type: String) {
        companion object {
            /**
             * Exact, case-sensitive match on type, and anything else, null included, falls back to
             * PagoPA. Example: "ROAD_TAX" gives RoadTax, while "road_tax" or null gives PagoPA.
             */
            fun find(state: String?): Typology = when (state) {
                PagoPA.type -> PagoPA
                RoadTax.type -> RoadTax
                else -> PagoPA
            }
        }

        object PagoPA : Typology("PAGO_PA")
        object RoadTax : Typology("ROAD_TAX")
    }
}
