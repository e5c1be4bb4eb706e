/*
 * Models a recurring payment as a Gson-mapped, Serializable value, with every field nullable and
 * defaulting to null so callers can fill in only some.
 */
package com.ralvivel.consumer.models.contacts

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads and writes amount under the JSON key amount_unit.
 */
data class RecurringPaymentRequest(
    val status: RecurringPaymentStatus? = null,
    @SerializedName("amount_unit")
    val amount: Int? = null,
    val currency: String? = null,
    val comments: List<RecurringPaymentComment>? = null,
    val frequency: RecurringPaymentFrequency? = null,
    val receiver: RecurringPaymentReceiver? = null
): Serializable
