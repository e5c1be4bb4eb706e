/*
 * Immutable snapshot of the activities list screen, whose defaults describe an empty, idle list
 * with no further pages.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity

data class MealVouchersActivitiesUiState(
    val activities: List<BenefitsActivity> = emptyList(),
    val isLoading: Boolean = false,
    val isPaginating: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasMore: Boolean = false
)
