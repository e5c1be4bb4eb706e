/*
 * Holds the reward conditions of a promo, which Gson fills from JSON using the snake_case key
 * named in each SerializedName annotation.
 */
package com.ralvivel.consumer.models.dto.promo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * All properties are nullable, so any key absent from the payload is read as null.
 */
data class PromoConditions(
    @SerializedName("budget_set") val budgetSet: Boolean?,
    @SerializedName("budget_set_date") val budgetSetDate: Date?,
    @SerializedName(value = "payment_amount_min") val paymentAmountMin: Long?,
    @SerializedName(value = "payment_amount") val paymentAmount: Long?,
    @SerializedName(value = "payment_amount_unit_min") val paymentAmountUnitMin: Long?,
    @SerializedName(value = "payment_amount_unit") val paymentAmountUnit: Long?,
    @SerializedName(value = "payment_count_min") val paymentCountMin: Long?,
    @SerializedName(value = "payment_count") val paymentCount: Long?
) : Serializable
