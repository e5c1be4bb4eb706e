/*
 * Holds one shop's discount as parsed from JSON. Only the shop id is declared non-null; the
 * discount text, amount and loyalty details may each be absent.
 */
package com.ralvivel.shared.giftcards.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto

import java.io.Serializable

data class DiscountDto(
  @SerializedName("shop_id")
  val shopId: String,
  val discount: String?,
  @SerializedName("discount_amount")
  val discountAmount: String?,
  val loyalty: LoyaltyDiscountDto?,
) : Serializable
