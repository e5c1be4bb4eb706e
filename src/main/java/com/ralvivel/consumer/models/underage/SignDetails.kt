/*
 * Signing metadata whose method is serialized as sign_method and defaults to DEVICE when
 * constructed.
 */
package com.ralvivel.consumer.models.underage

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SignDetails(
    val date: Date?,
    @SerializedName("sign_method")
    val signMethod: String = "DEVICE",
    val geoLocation: GeoLocation? = null
)
