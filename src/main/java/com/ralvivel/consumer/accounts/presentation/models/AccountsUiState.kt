/*
 * Immutable snapshot of the accounts screen; every field has an empty or false default, so the
 * no-argument constructor gives the starting state.
 */
package com.ralvivel.consumer.accounts.presentation.models

import com.ralvivel.shared.settings.api.models.WelfareEmployer

data class AccountsUiState(
    val showLoyaltyButton: Boolean = false,
    val loyaltyPoints: String = "",
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isUserUnderage: Boolean = false,
    val accountsItems: List<AccountsSection> = emptyList(),
    val showBalanceTooltip: Boolean = false,
    val isSetBudgetLoading: Boolean = false,
    val flexbenPairingEmployers: List<WelfareEmployer> = emptyList(),
)
