/*
 * Loads total earned points and turns any thrown error into a failed Result instead of throwing.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import kotlinx.coroutines.flow.update

// On failure the earned points are reset to zero
internal suspend fun LoyaltyEnabledUserViewModel.loadPointsJob(forceRefresh: Boolean): Result<Unit> {
    return try {
        getUserTotalPointsEarned(forceRefresh)
        Result.success(Unit)
    } catch (e: Throwable) {
        // Clearing pointsEarned first means the screen shows 0 rather than a stale total.
        _uiState.update {
            it.copy(
                pointsEarned = 0L
            )
        }
        Result.failure(e)
    }
}
