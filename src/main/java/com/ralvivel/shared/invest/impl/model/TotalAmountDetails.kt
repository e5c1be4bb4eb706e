/*
 * Gson data holder for three nullable amounts, each field read from the snake_case JSON key named
 * in its SerializedName annotation.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName

internal data class TotalAmountDetails (
    @field:SerializedName("liquidity_plan_amount_unit")
    val liquidityPlanAmountUnit: Long?,
    @field:SerializedName("money_market_fund_amount_unit")
    val moneyMarketFundAmountUnit: Long?,
    @field:SerializedName("other_investments_amount_unit")
    val otherInvestmentAmountUnit: Long?)
