/*
 * Root of the promo match graph; its nested registration and reward are also Serializable, so the
 * whole graph can be Java-serialized.
 */
package com.ralvivel.consumer.models.dto.promo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class PromoMatchResponse(
    val id: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("match_date") val matchDate: Date?,
    val registration: PromoMatchRegistration?,
    val reward: PromoMatchReward?
) : Serializable
