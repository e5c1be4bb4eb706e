/*
 * Suspends until the modal bottom sheet is hidden, so it must run in a coroutine.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSheet(
    sheetState: ModalBottomSheetState,
) {
    sheetState.hide()
}
