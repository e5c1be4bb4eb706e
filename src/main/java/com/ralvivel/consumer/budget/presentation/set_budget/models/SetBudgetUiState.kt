/*
 * Immutable state of the set-budget screen. Every field has a default, so `SetBudgetUiState()` is
 * a non-loading, non-edit state with no IBANs and no bottom sheet.
 */
package com.ralvivel.consumer.budget.presentation.set_budget.models

import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.shared.budget.ui.models.BudgetWheel

data class SetBudgetUiState(
    val isLoading: Boolean = false,
    val isEdit: Boolean = false,
    val ibanList: List<MultiIbanResponse> = emptyList(),
    val ibanActive: MultiIbanResponse? = null,
    val budgetWheel: BudgetWheel = BudgetWheel(),
    val manageBudgetBottomSheetUi: ManageBudgetBottomSheetUi? = null
)
