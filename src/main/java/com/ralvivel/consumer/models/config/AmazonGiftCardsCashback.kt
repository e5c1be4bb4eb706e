/*
 * Threshold and discount read from JSON, both nullable.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AmazonGiftCardsCashback(
    @SerializedName("balance_threshold")
    val minBalance: Long?,
    val discount: Int?,
) : Serializable {
    /**
     * Null falls back to -1, so a missing, zero or negative value disables the feature.
     */
    val isEnabled: Boolean
        get() = (minBalance ?: -1) > 0 && (discount ?: -1) > 0
}
