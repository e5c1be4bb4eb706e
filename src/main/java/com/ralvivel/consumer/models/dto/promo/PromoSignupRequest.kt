/*
 * Request body carrying a promo code, sent by Gson under the key promo_code.
 */
package com.ralvivel.consumer.models.dto.promo

import com.google.gson.annotations.SerializedName

data class PromoSignupRequest(
    @SerializedName("promo_code")
    val promoCode: String
)
