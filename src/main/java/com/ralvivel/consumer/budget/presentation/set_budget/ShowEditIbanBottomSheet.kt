/*
 * Opens the edit-IBAN bottom sheet. It sets the visibility flag first, then suspends in show()
 * while the modal sheet animates open, so it must be called from a coroutine.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

suspend fun showEditIbanBottomSheet(
    sheetState: ModalBottomSheetState,
    isShowEditIbanBottomSheet: MutableState<Boolean>,
) {
    isShowEditIbanBottomSheet.value = true
    sheetState.show()
}
