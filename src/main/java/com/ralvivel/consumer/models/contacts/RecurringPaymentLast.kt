/*
 * Describes a recurring payment's latest occurrence, reusing the parent's amount and status-detail
 * fields with its own three-state status and a required status date.
 */
package com.ralvivel.consumer.models.contacts

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class RecurringPaymentLast(
    val id: String,
    @SerializedName("amount_unit") val amount: Long,
    val currency: String,
    val status: RecurringPaymentLastStatus,
    @SerializedName("status_details") val statusDetails: RecurringPaymentStatusDetails?,
    @SerializedName("status_date") val statusDate: Date

) : Serializable
