/*
 * Hides the modal sheet, suspending until hide() returns, then clears both flags that choose which
 * sheet content is shown.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

suspend fun HideBudgetBottomSheets(sheetState: ModalBottomSheetState, isShowEditIbanBottomSheet: MutableState<Boolean>, isShowQuitBudgetBottomSheet: MutableState<Boolean>) {
    sheetState.hide()
    isShowEditIbanBottomSheet.value = false
    isShowQuitBudgetBottomSheet.value = false
}
