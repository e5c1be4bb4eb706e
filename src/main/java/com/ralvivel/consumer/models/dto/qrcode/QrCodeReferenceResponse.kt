/*
 * Holds a QR code reference result: an id, a type string, and a Gson JSON entity that stays
 * unparsed here.
 */
package com.ralvivel.consumer.models.dto.qrcode

import com.google.gson.JsonElement

data class QrCodeReferenceResponse(
        val id: String?,
        val type: String?,
        val entity: JsonElement?
) {
    /**
     * These are known type strings, but type is a plain String, so other values can still arrive.
     */
    companion object {
        const val TYPE_CONSUMER = "CONSUMER"
        const val TYPE_PAYMENT = "PAYMENT"
        const val TYPE_SHOP = "SHOP"
        const val TYPE_PRE_AUTHORIZED_PAYMENTS_TOKEN = "PRE_AUTHORIZED_PAYMENTS_TOKEN"
        const val TYPE_SAVING_PLAN = "SAVING_PLAN"
    }
}
