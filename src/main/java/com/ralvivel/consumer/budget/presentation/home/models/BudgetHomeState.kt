package com.ralvivel.consumer.budget.presentation.home.models

import com.ralvivel.consumer.budget.presentation.common.BudgetRules
import com.ralvivel.consumer.models.Money

/**
 * Snapshot of the budget home screen, defaulting to not loading with a zero EUR balance and
 * budget.
 */
data class BudgetHomeState(
    val isLoading: Boolean = false,
    val balance: Money = Money(0L, "EUR"),
    val budget: Money = Money(0L, "EUR"),
    val alertInfoBonus: AlertInfoType? = null,
    val budgetRules: BudgetRules? = null,
    val showSetBudgetTooltip: Boolean = false,
    val showEditRulesTooltip: Boolean = false,
    val showBottomSheetInfo: Boolean = false,
    val showBottomSheetBankTransfer: Boolean = false,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it, and every
     * construction, copy included, derives it again from budget.
     */
    var isBudgetSet: Boolean = budget.isMoreThanZero()
}
