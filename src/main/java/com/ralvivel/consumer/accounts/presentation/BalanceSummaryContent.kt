/*
 * Renders the balance summary item for a balance section, taking the amount and budget state from
 * the section and the set-budget loading flag from uiState. For teen budget states the card click
 * and set-budget handlers are null; otherwise each is an action object that forwards its event to
 * onUser.
 */
package com.ralvivel.consumer.accounts.presentation

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.accounts.presentation.composables.AccountsBalanceSummaryItem
import com.ralvivel.consumer.accounts.presentation.composables.BudgetState
import com.ralvivel.consumer.accounts.presentation.models.AccountsAction
import com.ralvivel.consumer.accounts.presentation.models.AccountsSection
import com.ralvivel.consumer.accounts.presentation.models.AccountsUiState
import androidx.compose.runtime.remember

@Composable
internal fun BalanceSummaryContent(
    section: AccountsSection,
    onUser: (AccountsAction) -> Unit,
    uiState: AccountsUiState,
) {
    // The section must be AccountsSection.Balance; any other subtype makes this cast throw
    // ClassCastException.
    val balanceMoney = (section as AccountsSection.Balance).balanceMoney
    val budgetState = section.budgetState
    val isTeen = section.budgetState is BudgetState.Teen
    // Teen accounts get neither the card click nor the set-budget action
    val onClick = if (!isTeen) remember(onUser) { BalanceCardClickAction(onUser) } else null
    val onSetBudgetClick = if (!isTeen) remember(onUser) { SetBudgetClickAction(onUser) } else null

    AccountsBalanceSummaryItem(
        amountDisplayMoney = balanceMoney,
        budgetState = budgetState,
        onClick = onClick,
        onSetBudgetClick = onSetBudgetClick,
        isSetBudgetLoading = uiState.isSetBudgetLoading,
    )
}
