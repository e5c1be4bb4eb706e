/*
 * Holds a promo match's registration date, status and expiration date, the last read from the
 * expiration_date JSON key.
 */
package com.ralvivel.consumer.models.dto.promo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class PromoMatchRegistration(
    val date: Date?,
    val status: PromoMatchStatus?,
    @SerializedName("expiration_date") val expirationDate: Date?
) : Serializable
