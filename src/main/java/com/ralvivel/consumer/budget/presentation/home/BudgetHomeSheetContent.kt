/*
 * Chooses the bottom sheet body from the home state: either the info sheet or the bank transfer
 * sheet, whose button reports BankTransferButtonPressed to the activity's view model.
 */
package com.ralvivel.consumer.budget.presentation.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralvivel.consumer.budget.presentation.home.bank_transfer.BankTransferBottomSheet
import com.ralvivel.consumer.budget.presentation.home.budget_info.BudgetInfoBottomSheet
import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeAction
import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeState

@Composable
fun ColumnScope.BudgetHomeSheetContent(
    uiState: BudgetHomeState,
    activity: BudgetHomeActivity,
) {
    // Checks run in order, so if both flags are set only the info sheet shows; with neither set,
    // nothing is emitted.
    when {
        uiState.showBottomSheetInfo -> {
            BudgetInfoBottomSheet()
        }
        uiState.showBottomSheetBankTransfer -> {
            val onBankTransfer = remember(activity) {
                {
                    activity.viewModel.onUser(BudgetHomeAction.BankTransferButtonPressed)
                }
            }
            BankTransferBottomSheet(onBankTransfer)
        }
    }
}
