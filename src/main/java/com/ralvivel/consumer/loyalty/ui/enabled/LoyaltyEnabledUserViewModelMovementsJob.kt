/*
 * Calls loadFirstMovements directly, so errors propagate instead of returning a Result.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

internal suspend fun LoyaltyEnabledUserViewModel.loadMovementsJob() {
    loadFirstMovements()
}
