/*
 * Models one benefit activity parsed with Gson: its status, amount counters, currency, dates and
 * employer. @SerializedName maps the snake_case JSON keys onto the camelCase properties.
 */
package com.ralvivel.consumer.benefits.data.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.benefit.fringe.FringeStatus
import java.util.Date

/**
 * Every parameter defaults to null or empty, so Kotlin also emits a no-argument constructor and an
 * instance can be built with no data at all.
 */
data class BenefitActivityDto(
    val id: String? = null,
    val status: FringeStatus? = null,
    @SerializedName("expiration_date")
    val expirationDate: Date? = null,
    @SerializedName("amount_unit")
    val amountUnit: Long? = null,
    @SerializedName("available_amount_unit")
    val availableAmountUnit: Long? = null,
    @SerializedName("expired_amount_unit")
    val expiredAmountUnit: Long? = null,
    @SerializedName("burned_amount_unit")
    val burnedAmountUnit: Long? = null,
    val currency: String? = null,
    @SerializedName("insert_date")
    val insertDate: Date? = null,
    val employer: EmployerDto? = null,
    @SerializedName("available_number")
    val availableNumber: Int? = null,
    @SerializedName("total_number")
    val totalNumber: Int? = null,
    val source: String? = null,
)
