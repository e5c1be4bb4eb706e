/*
 * Carries a promo code and its reward, mapping the snake_case reward keys to camel-case fields,
 * with rewardAmount defaulting to 0.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileMePromoResponse(val code: String,
                                  @SerializedName("reward_amount") val rewardAmount: Long = 0,
                                  @SerializedName("reward_currency") val rewardCurrency: String
) : Serializable
