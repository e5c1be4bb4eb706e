/*
 * Serializable Gson model of one loyalty level, with ids for the previous and next levels and
 * lower and upper bounds.
 */
package com.ralvivel.consumer.models.dto.loyalty

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Nullable fields let Gson leave missing JSON keys null, and the two dates follow Gson's
 * configured date parsing.
 */
data class LoyaltyLevelDto(
        val id: String?,
        @SerializedName("sequence_number") val sequenceNumber: Int?,
        val name: String?,
        @SerializedName("previous_level_id") val previousLevelId: String?,
        @SerializedName("next_level_id") val nextLevelId: String?,
        @SerializedName("lower_bound") val lowerBound: Long?,
        @SerializedName("upper_bound") val upperBound: Long?,
        val prize: PrizeDto?,
        @SerializedName("insert_date") val insertDate: Date?,
        @SerializedName("update_date") val updateDate: Date?,
        val version: Int?
) : Serializable
