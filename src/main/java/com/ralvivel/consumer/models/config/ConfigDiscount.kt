/*
 * Holds three nullable discount thresholds that Gson reads from snake_case keys.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No parameter has a default, so Kotlin callers must pass all three.
 */
data class ConfigDiscount(
    @SerializedName("prominent_style_percentage_threshold")
    val prominentStylePercentageThreshold: Int?,
    @SerializedName("prominent_style_amount_threshold")
    val prominentStyleAmountThreshold: Int?,
    @SerializedName("filter_lower_bound")
    val filterLowerBound: Int?
) : Serializable
