/*
 * Optional availability data: a max_availability amount and overload details, null when absent.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

internal data class AvailabilityDto(
    @SerializedName("max_availability") val maxAvailability: Long? = null,
    val overload: OverloadDto? = null
)
