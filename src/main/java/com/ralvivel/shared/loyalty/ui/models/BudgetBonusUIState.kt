/*
 * Holds the budget bonus screen state, which is meant to be replaced through copy(). The exception
 * is userBudget, which can also change in place.
 */
package com.ralvivel.shared.loyalty.ui.models

import com.ralvivel.shared.loyalty.api.models.BudgetBonus

/**
 * Because userBudget is a var, changing it alters equals and hashCode of an existing instance;
 * rewardAmount defaults to 1, not 0.
 */
data class BudgetBonusUIState(
    val tiers: List<BudgetBonus.Tier> = emptyList(),
    var userBudget: Long = 0,
    val userBudgetStatusEnum: UserBudgetStatus = UserBudgetStatus.UNKNOWN,
    val rewardAmount: Long = 1L,
    val maximumMonthlyPayments: Long = 0L,
    val isJoinLoading: Boolean = false,
    val showTierBottomSheet: Boolean = false,
    val userIsOnLastLevel: Boolean = false,
    val isNewSection: Boolean = false,
    val termsAndConditionsUrl: String? = null
)
