/*
 * Models a recurring payment read from JSON by Gson, with SerializedName mapping snake_case keys
 * to properties. The nested frequency, receiver, comments and last-occurrence objects carry the
 * schedule and history.
 */
package com.ralvivel.consumer.models.contacts

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import java.io.Serializable
import java.util.Date

data class RecurringPayment(
    val id: String,
    @SerializedName("amount_unit") val amount: Long,
    val currency: String,
    val status: RecurringPaymentStatus?,
    @SerializedName("status_details") val statusDetails: RecurringPaymentStatusDetails?,
    val frequency: RecurringPaymentFrequency?,
    val receiver: RecurringPaymentReceiver,
    val comments: GenericListResponse<RecurringPaymentComment>,
    @SerializedName("last_occurrence") val lastOccurrence: RecurringPaymentLast?,
    @SerializedName("insert_date") val insertDate: Date?,
    @SerializedName("update_date") val updateDate: Date?
) : Serializable {
    /**
     * Declared outside the constructor, so the data class equals, hashCode, copy and toString
     * ignore it.
     */
    var receiverContact: Contact? = null
}
