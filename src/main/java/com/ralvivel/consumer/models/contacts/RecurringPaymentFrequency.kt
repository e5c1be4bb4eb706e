/*
 * Describes how often a recurring payment repeats: the frequency type is required, while the count
 * and the last-day-of-month flag are optional and nullable.
 */
package com.ralvivel.consumer.models.contacts

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.api.models.Frequency
import java.io.Serializable

data class RecurringPaymentFrequency(
    @SerializedName("frequency_type" ) val frequencyType: Frequency,
    val frequency: Int? = null,
    @SerializedName("last_day_of_the_month" ) val lastDayOfTheMonth: Boolean? = null
) : Serializable
