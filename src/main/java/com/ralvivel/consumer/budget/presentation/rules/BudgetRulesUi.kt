/*
 * Immutable state for the budget rules screen, whose defaults describe an idle screen with sheets
 * hidden, no error, no rules, zero top-up and EUR currency.
 */
package com.ralvivel.consumer.budget.presentation.rules

import com.ralvivel.consumer.budget.presentation.common.BudgetRules

data class BudgetRulesUi(
    val isLoading: Boolean = false,
    val isShowingSelectDayBottomSheet: Boolean = false,
    val isShowingSetBudgetBottomSheet: Boolean = false,
    val isShowingMinTopUpError: Boolean = false,
    val currencyCode: String = "EUR",
    val topUpPossible: Long = 0,
    val rules: BudgetRules? = null,
    val saveButtonLoading: Boolean = false
)
