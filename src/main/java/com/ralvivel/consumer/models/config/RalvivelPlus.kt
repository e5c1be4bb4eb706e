/*
 * Gson model with one optional bonus string, left null when absent.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class RalvivelPlus(
    @SerializedName("loyalty_percentage_bonus")
    val loyaltyPercentageBonus: String? = null
)
