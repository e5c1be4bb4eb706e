/*
 * Gson-read config wrapping the supported store pairings; stays null when the JSON omits them.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class StoreTips (
    @SerializedName("supported_stores")
    val supportedStores: List<SupportedStores>? = null
)
