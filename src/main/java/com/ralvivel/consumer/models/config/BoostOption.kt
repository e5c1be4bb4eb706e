/*
 * Gson-mapped boost setting with a nullable integer multiplier.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class BoostOption(
    @SerializedName("multiplier")
    val multiplier: Int?,
)
