/*
 * Pairs a merchant id with discount text; Gson reads both, and each stays null when its key is
 * missing.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConfigMobileCredit(
    @SerializedName("merchant_id")
    val merchantId: String? = null,
    @SerializedName("discount_text")
    val discountText: String? = null
) : Serializable
