/*
 * Launched from the event callback after the selection is stored; show() suspends until the sheet
 * is fully expanded.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

class MealVouchersHomeShowSheet(
    private val sheetStateActivities: ModalBottomSheetState
):suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetStateActivities.show()
    }
}
