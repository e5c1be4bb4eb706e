/*
 * Describes a scanned reference by an optional id, a typed kind and a raw JSON entity left
 * unparsed for later handling.
 */
package com.ralvivel.consumer.models.qrcode

import com.google.gson.JsonElement

data class QrCodeReference(
    val id: String?,
    val type: Type,
    val entity: JsonElement?,
) {
    enum class Type(val dtoValue: String) {
        SHOP("SHOP"),
        CONSUMER("CONSUMER"),
        PAYMENT("PAYMENT"),
        SAVING_PLAN("SAVING_PLAN"),
        PRE_AUTHORIZED_PAYMENTS_TOKEN("PRE_AUTHORIZED_PAYMENTS_TOKEN"),
        UNKNOWN("");
        companion object {
            /**
             * Matches dtoValue exactly and case-sensitively; null or unrecognized strings fall
             * back to UNKNOWN, so "SHOP" gives SHOP while "shop" gives UNKNOWN.
             */
            fun getType(dtoValue: String?): Type = entries.firstOrNull { it.dtoValue == dtoValue } ?: UNKNOWN
        }
    }
}
