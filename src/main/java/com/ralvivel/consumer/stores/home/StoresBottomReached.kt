package com.ralvivel.consumer.stores.home

import androidx.compose.runtime.State
import com.ralvivel.consumer.stores.home.models.StoresState

/**
 * Requests more stores once the bottom is reached and no page is loading.
 */
private suspend fun loadMoreWhenBottomReached(
    uiState: StoresState,
    fragment: StoresFragment,
    bottomReached: State<Boolean>
) {
    // Skipping while isPaginating avoids asking for another page before the current one finishes.
    if (bottomReached.value && !uiState.isPaginating) {
        fragment.viewModel.onUser(StoreAction.LoadMore)
    }
}
