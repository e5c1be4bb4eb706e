/*
 * Immutable snapshot of the all-purchases screen's UI.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases

import com.ralvivel.shared.flexben.api.models.FlexbenCategory

/**
 * Defaults start with no categories, an empty query and filter, and isLoading true, while
 * isRefreshing and isFetchingActivities start false.
 */
data class AllPurchasesState(
    val categories: List<FlexbenCategory> = emptyList(),
    val searchQuery: String = "",
    val selectedCategoryId: String = "",
    val isSearchFocused: Boolean = false,
    val showNoResultState: Boolean = false,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isFetchingActivities: Boolean = false
)
