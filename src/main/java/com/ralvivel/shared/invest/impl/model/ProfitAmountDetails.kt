/*
 * Gson-mapped profit split into money market fund and other investment unit amounts; missing JSON
 * keys leave null.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName

internal data class ProfitAmountDetails(
  @SerializedName("money_market_fund_amount_unit") val moneyMarketFundAmountUnit: Long?,
  @SerializedName("other_investments_amount_unit") val otherInvestmentAmountUnit: Long?,
)
