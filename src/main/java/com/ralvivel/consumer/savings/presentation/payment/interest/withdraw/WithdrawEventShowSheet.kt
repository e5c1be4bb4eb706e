package com.ralvivel.consumer.savings.presentation.payment.interest.withdraw

import androidx.compose.material.ModalBottomSheetState

/**
 * It can be used to show the [ModalBottomSheetState]
 */
internal suspend fun showSheet(sheetState: ModalBottomSheetState) {
    // Suspends until the show animation ends. It must run in a coroutine, and cancelling that
    // coroutine interrupts the animation.
    sheetState.show()
}
