/*
 * Holds a shop's discount as raw text and converts it to a typed promotion.
 */
package com.ralvivel.consumer.models.dto.discount

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.store.StorePromotionDto

data class DiscountResponse(
    @SerializedName("shop_id") val shopId: String,
    val discount: String?,
    @SerializedName("discount_amount") val discountAmount: String?,
    val loyalty: LoyaltyDiscountDto?,
) {
    /**
     * Returns null unless at least one value is positive; a missing value becomes zero, e.g. "15"
     * and "abc" give (15, 0L).
     */
    fun toStorePromotionResponse(): StorePromotionDto? {
        // Non-numeric, zero or negative text counts as absent.
        val percentage = discount?.toIntOrNull()?.takeIf { it > 0 }
        val amount = discountAmount?.toLongOrNull()?.takeIf { it > 0L }
        if (percentage == null && amount == null) return null
        return StorePromotionDto(
            percentage ?: 0,
            amount ?: 0L,
        )
    }
}
