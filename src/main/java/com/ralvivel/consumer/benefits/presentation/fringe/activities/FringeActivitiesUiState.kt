/*
 * Immutable list state whose fields all default, so the bare constructor gives an empty, idle list
 * with hasMore false and no further pages.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity

data class FringeActivitiesUiState(
    val activities: List<BenefitsActivity> = emptyList(),
    val isLoading: Boolean = false,
    val isPaginating: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasMore: Boolean = false,
)
