/*
 * Holds a store campaign's discount settings as JSON data, with SerializedName mapping snake_case
 * keys such as min_amount_unit onto camelCase properties.
 */
package com.ralvivel.consumer.models.dto.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets the payload travel whole, since its ranges are Serializable too.
 */
data class StoreCampaignPayload(
    val timezone: String?,
    val discount: Int?,
    @SerializedName("min_amount_unit")
    val minAmount: Long?,
    @SerializedName("discount_already_used")
    val alreadyUsed: Boolean?,
    val discounts: List<Int>?,
    @SerializedName("current_offset")
    val currentOffset: Int?,
    val ranges: List<StoreCampaignPayloadRange>
): Serializable{
}
