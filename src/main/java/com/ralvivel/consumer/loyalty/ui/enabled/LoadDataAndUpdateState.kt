/*
 * Flags the UI state as loading, loads every section, then clears the refresh flags in a finally
 * block so they reset even on failure or cancellation.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import kotlinx.coroutines.flow.update

internal suspend fun LoyaltyEnabledUserViewModel.loadDataAndUpdateState(forceRefresh: Boolean) {
	_uiState.update { currentState ->
		currentState.copy(
			isRefreshing = forceRefresh,
			loadingState = currentState.loadingState.copy(
				isFirstShotCompleted = !forceRefresh,
				isRefreshing = !forceRefresh,
			),
		)
	}

	try {
		loadAllSections(forceRefresh)
	} finally {
		// For a non-forced load, the top-level isRefreshing keeps its current value.
		_uiState.update { currentState ->
			currentState.copy(
				isRefreshing = if (forceRefresh) false else currentState.isRefreshing,
				loadingState = currentState.loadingState.copy(isRefreshing = false),
			)
		}
	}
}
