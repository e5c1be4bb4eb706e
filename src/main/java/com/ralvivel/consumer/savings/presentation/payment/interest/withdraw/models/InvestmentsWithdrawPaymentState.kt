/*
 * Immutable state for a withdrawal payment screen; updates are made by copying it with changed
 * fields.
 */
package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw.models

import com.ralvivel.consumer.resources.R

/**
 * Defaults start with both loading flags true, all text empty and the placeholder interest-saving
 * icon.
 */
data class InvestmentsWithdrawPaymentState(
    val name: String = "",
    val isLoadingBalance: Boolean = true,
    val isLoading: Boolean = true,
    val iconResId: Int = R.drawable.ic_placeholder_interest_saving,
    val imageUrl: String = "",
    val subtitle: String = "",
    val isTaxPayer: Boolean = false,
    val isStandardPlan: Boolean = false,
    val processingTimeBusinessDays: String = "",
    val infoBoxDescription: String = "",
    val isMoneyMarketFund: Boolean = false,
)
