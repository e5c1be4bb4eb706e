/*
 * Runs getLoyaltyBarData and reports any thrown error as a failed Result, leaving UI state
 * untouched.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

internal suspend fun LoyaltyEnabledUserViewModel.loadLoyaltyBarJob(forceRefresh: Boolean): Result<Unit> {
    return try {
        getLoyaltyBarData(
            forceRefresh = forceRefresh
        )
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
