package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.compose.material.ModalBottomSheetState

/**
 * It can be used to hide the [ModalBottomSheetState]
 */
internal suspend fun hideSheet(sheetState: ModalBottomSheetState) {
    // Suspends until the hide animation ends. It must run in a coroutine, and cancelling that
    // coroutine interrupts the animation.
    sheetState.hide()
}
