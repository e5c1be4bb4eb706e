/*
 * Suspends until the modal bottom sheet is shown, so it must run in a coroutine.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import androidx.compose.material.ModalBottomSheetState

internal suspend fun showSheet(
    sheetState: ModalBottomSheetState,
) {
    sheetState.show()
}
