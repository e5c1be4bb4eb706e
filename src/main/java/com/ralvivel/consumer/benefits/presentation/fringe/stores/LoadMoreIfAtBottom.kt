/*
 * Requests another page of stores when the list reaches its bottom.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import androidx.compose.runtime.State

fun loadMoreIfAtBottom(
    uiState: FringeStoresUiState,
    activity: FringeStoresActivity,
    isAtBottom: State<Boolean>
) {
    // No request is sent while a load or page fetch is already running.
    if (isAtBottom.value && !uiState.isLoading && !uiState.isPaginating) {
        activity.viewModel.onUser(FringeStoresAction.LoadMore)
    }
}
