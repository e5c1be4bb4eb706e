/*
 * Serializable availability data; the JSON key max_availability maps to maxAvailability, and both
 * fields default to null.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvailabilityInfo(
    @SerializedName("max_availability")
    val maxAvailability: Long? = null,
    val overload: OverloadAvailability? = null
) : Serializable
