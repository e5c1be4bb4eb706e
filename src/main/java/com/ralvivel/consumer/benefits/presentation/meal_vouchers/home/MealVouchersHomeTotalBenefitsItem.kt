/*
 * Renders the total-benefits lazy-list item by calling the activity's TotalBenefits with the
 * uiState captured when the item was built.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MealVouchersHomeTotalBenefitsItem(
    private val activity: MealVouchersHomeActivity,
    private val uiState: MealVouchersHomeUiState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        activity.TotalBenefits(uiState)
    }
}
