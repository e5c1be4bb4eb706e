/*
 * Carries optional minimum and maximum amounts for a gift card, read from the "_unit" JSON keys.
 */
package com.ralvivel.shared.giftcards.impl.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftCardAmountPropertiesDto(
  @SerializedName("min_amount_unit")
  val minAmount: Long?,
  @SerializedName("max_amount_unit")
  val maxAmount: Long?,
) : Serializable
