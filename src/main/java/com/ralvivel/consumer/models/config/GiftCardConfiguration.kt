/*
 * Gson-mapped, Serializable gift card configuration holding a merchant id, optional cashback
 * limits and a loyalty threshold.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only merchantId defaults to an empty string; the other fields default to null.
 */
data class GiftCardConfiguration(
        @SerializedName("merchant_id")
        val merchantId: String? = "",
        @SerializedName("cashback_until_amount_unit")
        val cashbackUntilAmountUnit: Long? = null,
        @SerializedName("cashback_until_percentage")
        val cashbackUntilPercentage: Long? = null,
        @SerializedName("loyalty_until_prefix_multiplier_threshold")
        val loyaltyUntilPrefixMultiplierThreshold: Int? = null
) : Serializable
