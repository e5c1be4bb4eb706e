package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class MealVouchersHomeContent(
    private val activity: MealVouchersHomeActivity,
    private val uiStateDelegate: State<MealVouchersHomeUiState>,
) {
    /**
     * Reading value here re-runs HomeMV whenever the UI state changes.
     */
    @Composable
    operator fun invoke() {
        activity.HomeMV(uiStateDelegate.value)
    }
}
