/*
 * Sets the quit flag before show(), so the sheet opens already showing the quit-budget content.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

suspend fun ShowQuitBudgetSheet(sheetState: ModalBottomSheetState, isShowQuitBudgetBottomSheet: MutableState<Boolean>) {
    isShowQuitBudgetBottomSheet.value = true
    sheetState.show()
}
