/*
 * Immutable snapshot of the savings home screen, whose defaults describe an empty, non-loading
 * screen.
 */
package com.ralvivel.consumer.savings.presentation.home.model

/**
 * totalProfit and highestAPY are nullable, so an absent value stays distinct from zero or empty,
 * and amountsVisible starts true.
 */
data class SavingsState(
    val totalAmount: Long = 0L,
    val isLoadingCreateButton: Boolean = false,
    val totalAmountCurrency: String = "",
    val totalProfit: Long? = null,
    val highestAPY: String? = null,
    val showInterestSavingBanner: Boolean = false,
    val isRefreshing: Boolean = false,
    val showLoyaltyButton: Boolean = false,
    val loyaltyPoints: String = "",
    val amountsVisible: Boolean = true,
)
