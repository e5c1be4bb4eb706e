/*
 * Immutable snapshot of what the funds screen renders; the defaults describe the first frame:
 * loading, no funds, and widget and loyalty button hidden.
 */
package com.ralvivel.consumer.invest.presentation.funds.models

import com.ralvivel.shared.core.api.models.InvestProduct

data class FundsSelectState(
    val isLoading: Boolean = true,
    val showMoneyMarketFundWidget: Boolean = false,
    val funds: List<InvestProduct> = emptyList(),
    val showLoyaltyButton: Boolean = false,
    val loyaltyPoints: String = "",
)
