/*
 * Budget display states: Set and Zero carry an amount with an optional frequency, while NotSet and
 * Teen carry no data.
 */
package com.ralvivel.consumer.accounts.presentation.composables

import com.ralvivel.consumer.models.Money

sealed interface BudgetState {
    data class Set(
        val amount: Money,
        val frequency: String?,
    ) : BudgetState

    data object NotSet : BudgetState

    data class Zero(
        val amount: Money,
        val frequency: String?,
    ) : BudgetState

    data object Teen : BudgetState
}
