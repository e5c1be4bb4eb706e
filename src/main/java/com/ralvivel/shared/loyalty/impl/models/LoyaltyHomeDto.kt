/*
 * Gson model of the loyalty home payload. It holds the consumer id, a nullable balance and tier,
 * and the featured_services array, which is read into services.
 */
package com.ralvivel.shared.loyalty.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.loyalty.TierDto

data class LoyaltyHomeDto(
    @SerializedName("consumer_id")
    val consumerId: String,
    val balance: Long?,
    val tier: TierDto?,
    @SerializedName("featured_services")
    val services: List<FeaturedServiceDto>?,
)
