/*
 * Carries promotion conditions for Gson, pairing each payment amount, unit and count with a
 * minimum counterpart; every field is nullable and defaults to null.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * How budgetSetDate is parsed depends on the date format the Gson instance is configured with.
 */
data class PromoConditionsDto(
    @SerializedName("budget_set")
    val budgetSet: Boolean? = null,
    @SerializedName("budget_set_date")
    val budgetSetDate: Date? = null,
    @SerializedName("payment_amount_min")
    val paymentAmountMin: Long? = null,
    @SerializedName("payment_amount")
    val paymentAmount: Long? = null,
    @SerializedName("payment_amount_unit_min")
    val paymentAmountUnitMin: Long? = null,
    @SerializedName("payment_amount_unit")
    val paymentAmountUnit: Long? = null,
    @SerializedName("payment_count_min")
    val paymentCountMin: Long? = null,
    @SerializedName("payment_count")
    val paymentCount: Long? = null,
)
