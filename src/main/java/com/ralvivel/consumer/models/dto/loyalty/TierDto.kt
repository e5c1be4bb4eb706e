/*
 * Serializable loyalty tier holding a level and its upper_bound value.
 */
package com.ralvivel.consumer.models.dto.loyalty

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TierDto(
        val level: Int?,
        @SerializedName("upper_bound")
        val upperBound: Int?
): Serializable
