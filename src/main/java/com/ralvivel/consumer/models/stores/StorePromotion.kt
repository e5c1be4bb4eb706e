/*
 * Serializable promotion data; Gson maps the snake_case JSON keys discount_percentage,
 * discount_amount and promotion_cardinality onto these properties.
 */
package com.ralvivel.consumer.models.stores

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StorePromotion(
    @SerializedName("discount_percentage")
    val discountPercentage: Int,
    @SerializedName("discount_amount")
    val discountAmount: Long,
    @SerializedName("promotion_cardinality")
    val cardinality: String
) : Serializable
