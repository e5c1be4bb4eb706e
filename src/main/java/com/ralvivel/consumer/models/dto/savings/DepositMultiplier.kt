/*
 * Holds a nullable enabled flag and an integer value, and is sent inside a saving plan patch
 * request.
 */
package com.ralvivel.consumer.models.dto.savings

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DepositMultiplier(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("value")
    val value: Int?
) : Serializable {
}
