package com.ralvivel.consumer.models.dto.discount

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The loyalty part of a discount: the points multiplier, the points balance and boost, the points
 * that the payment redeems, and the amounts in Long units. Serializable, as the payment screens
 * pass it in their arguments.
 */
data class LoyaltyDiscountDto(
    val multiplier: Long,
    val balance: Long?,
    val boost: Long?,
    val satispoints: Long?,
    @SerializedName("discount_amount_unit")
    val discountAmountUnit: Long?,
    @SerializedName("discounted_amount_unit")
    val discountedAmountUnit: Long?,
    @SerializedName("redeem_threshold")
    val redeemThreshold: Long?,
) : Serializable
