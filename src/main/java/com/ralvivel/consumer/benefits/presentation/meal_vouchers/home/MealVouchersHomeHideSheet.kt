/*
 * Runs inside a launched coroutine; hide() suspends through the hide animation, so finish() comes
 * afterwards and is skipped if that coroutine is cancelled first.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

// Hides the bottom sheet, then closes the screen.
class MealVouchersHomeHideSheet(
    private val sheetStateActivities: ModalBottomSheetState,
    private val activity: MealVouchersHomeActivity
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetStateActivities.hide()
        activity.finish()
    }
}
