/*
 * Models the JSON body of a deposit or withdrawal request; Gson maps fields to snake_case keys,
 * and the fund method may be left out.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName

internal data class InvestRequestDto(
    val type: InvestRequestType,

    @SerializedName("amount_unit")
    val amountUnit: Long,

    val currency: String,

    @SerializedName("fund_method")
    val fundMethodDto: SavingFundMethodDto? = null
)
