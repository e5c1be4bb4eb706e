/*
 * Gson-mapped profit entry with a type label, Long amount unit and Float percentage.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName

internal data class InvestProfitDto(
    val type: String?,

    @SerializedName("amount_unit")
    val amountUnit: Long?,
    val percentage: Float?
)
