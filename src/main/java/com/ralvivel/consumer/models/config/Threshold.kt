/*
 * Groups three integer limits parsed from JSON; the last two take snake_case key names.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class Threshold(
    val threshold: Int,
    @SerializedName("total_sum")
    val totalSum: Int,
    @SerializedName("count_threshold")
    val countThreshold: Int
)
