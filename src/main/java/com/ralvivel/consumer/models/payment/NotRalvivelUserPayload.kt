/*
 * Holds the id, status, insert date and expire date of an ActorPayload, with string constants for
 * directions and statuses.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class NotRalvivelUserPayload(
        val id: String?,
        val status: String?,
        @SerializedName(value = "insert_date")
        val insertDate: Date?,
        @SerializedName(value = "expire_date")
        val expireDate: Date?): ActorPayload(), Serializable {

    /**
     * status is a plain String, so these constants name the values to compare it with; no field
     * here holds a direction.
     */
    companion object {
        const val DIRECTION_OUT = "OUT"
        const val DIRECTION_IN = "IN"
        const val STATUS_CREATED = "CREATED"
        const val STATUS_CANCELED = "CANCELED"
        const val STATUS_OPENED = "OPENED"
        const val STATUS_EXPIRED = "EXPIRED"
    }
}
