/*
 * Suspends until the modal sheet has hidden, leaving content flags unchanged.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.material.ModalBottomSheetState

suspend fun HideSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
