/*
 * Describes a store campaign with a start and end date, a type string and an optional payload, and
 * is Serializable.
 */
package com.ralvivel.consumer.models.dto.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class StoreCampaignDto(
    val id: String,
    @SerializedName("start_date") val startDate: Date,
    @SerializedName("end_date") val endDate: Date,
    val type: String,
    val payload: StoreCampaignPayload?,
) : Serializable {
    /**
     * These are the known values for the type string; nothing here checks that type holds one of
     * them.
     */
    companion object {

        const val CLASSIC = "CLASSIC"
        const val FIRST = "FIRST"
        const val INCREMENTAL = "INCREMENTAL"
        const val MINIMUM_AMOUNT = "MINIMUM_AMOUNT"
        const val TARGET = "TARGET"
        const val TIME_BASED = "TIME_BASED"
    }
}
