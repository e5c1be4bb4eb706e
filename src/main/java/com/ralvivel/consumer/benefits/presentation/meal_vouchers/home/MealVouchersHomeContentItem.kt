/*
 * Renders the home body as one lazy-list item by delegating to the activity's HomeMVContent with
 * the uiState captured at construction.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MealVouchersHomeContentItem(
    private val activity: MealVouchersHomeActivity,
    private val uiState: MealVouchersHomeUiState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        activity.HomeMVContent(uiState)
    }
}
