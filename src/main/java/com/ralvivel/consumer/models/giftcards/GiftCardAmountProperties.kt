/*
 * Gson-mapped pair of amount bounds read from min_amount_unit and max_amount_unit, where either
 * bound may be null.
 */
package com.ralvivel.consumer.models.giftcards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCardAmountProperties (
        @SerializedName("min_amount_unit") val minAmount: Long?,
        @SerializedName("max_amount_unit") val maxAmount: Long?
) : Serializable
