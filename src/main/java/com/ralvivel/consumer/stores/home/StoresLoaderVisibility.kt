package com.ralvivel.consumer.stores.home

import androidx.compose.runtime.MutableState
import com.ralvivel.consumer.stores.home.models.StoresState
import kotlinx.coroutines.delay

/**
 * Shows the loader while paginating, otherwise hides it after a short delay.
 */
private suspend fun updateLoaderVisibility(
    uiState: StoresState,
    showLoader: MutableState<Boolean>,
) {
    if (uiState.isPaginating) {
        showLoader.value = true
    } else {
        // Hiding waits 100 ms, so the loader stays up briefly after pagination ends, while showing
        // is immediate.
        delay(100)
        showLoader.value = false
    }
}
