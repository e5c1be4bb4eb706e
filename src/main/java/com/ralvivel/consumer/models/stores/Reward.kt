/*
 * Gson model of a reward; the JSON key amount_unit fills amountUnit.
 */
package com.ralvivel.consumer.models.stores

import com.google.gson.annotations.SerializedName

data class Reward(
    val id: String,
    val type: String,

    @SerializedName("amount_unit")
    val amountUnit: Long,
    val currency: String
)
