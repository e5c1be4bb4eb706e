/*
 * Finishes the activity only after hide() returns, so the sheet closes first.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.material.ModalBottomSheetState

suspend fun HideSheetAndFinish(sheetState: ModalBottomSheetState, activity: SetBudgetActivity) {
    sheetState.hide()
    activity.finish()
}
