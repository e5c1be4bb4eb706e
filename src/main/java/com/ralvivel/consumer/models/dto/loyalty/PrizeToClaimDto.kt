/*
 * Prize waiting to be claimed, reached from a movement's prize field; snake_case JSON keys map
 * through SerializedName.
 */
package com.ralvivel.consumer.models.dto.loyalty

import com.google.gson.annotations.SerializedName

data class PrizeToClaimDto(
        val id: String,
        @SerializedName("consumer_id")
        val consumerId: String?,
        @SerializedName("prize_id")
        val prizeId: String,
        @SerializedName("prize_amount")
        val prizeAmount: Long?,
        @SerializedName("level_sequence_number")
        val levelSequenceNumber: Int?,
        val status: String?
)
