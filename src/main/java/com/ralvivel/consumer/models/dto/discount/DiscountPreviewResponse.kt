/*
 * Carries a shop's original and discounted amounts with their currency and optional loyalty
 * details; Gson maps the snake_case keys.
 */
package com.ralvivel.consumer.models.dto.discount

import com.google.gson.annotations.SerializedName

data class DiscountPreviewResponse(
    @SerializedName("shop_id")
    val shopId: String,
    @SerializedName("amount_unit")
    val amountUnit: Long,
    val currency: String,
    @SerializedName("discounted_amount_unit")
    val discountedAmountUnit: Long,
    val loyalty: LoyaltyDiscountDto?,
)
