/*
 * Holds one immutable snapshot of the funds home screen: portfolio totals, loading and refresh
 * flags, fund lists, loyalty details and whether amounts are shown.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home.models

import com.ralvivel.consumer.invest.presentation.funds_plans_home.UiFunds

/**
 * Every field has a default, so FundsState() is an idle state with no funds.
 */
data class FundsState(
    val totalAmount: Long = 0L,
    val totalProfit: Long? = null,
    val totalAmountCurrency: String = "",
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = false,
    val allFunds: List<UiFunds> = emptyList(),
    val fundsCreated: List<UiFunds> = emptyList(),
    val fundsNotCreated: List<UiFunds> = emptyList(),
    val showLoyaltyButton: Boolean = false,
    val loyaltyPoints: String = "",
    val amountsVisible: Boolean = true
)
