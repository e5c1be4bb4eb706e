/*
 * Runs getServicesInfo and turns any thrown error into a failed Result.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

internal suspend fun LoyaltyEnabledUserViewModel.loadServicesJob(): Result<Unit> {
    return try {
        getServicesInfo()
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
