/*
 * Closed set of user inputs for the all-purchases screen, so a handler can match each case
 * exhaustively with when.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases

import com.ralvivel.shared.flexben.api.models.FlexbenActivity

sealed interface AllPurchasesAction {
    data object OnNavigateBack : AllPurchasesAction
    data object OnRefresh : AllPurchasesAction
    data object OnSearchCancelClick : AllPurchasesAction
    data object OnSearchClear : AllPurchasesAction
    data class OnSearchFocusChanged(val isFocused: Boolean) : AllPurchasesAction
    data class OnSearchQueryChanged(val query: String) : AllPurchasesAction
    data class OnFilterSelect(val categoryId: String) : AllPurchasesAction
    /**
     * Carries the same category id as OnFilterSelect but as its own case, so a handler can tell a
     * pick made from the no-result view apart.
     */
    data class OnFilterSelectFromNoResult(val categoryId: String) : AllPurchasesAction
    data class OnActivityClick(
        val activity: FlexbenActivity,
        val elementIndex: Int
    ) : AllPurchasesAction

    data object Init : AllPurchasesAction
}
