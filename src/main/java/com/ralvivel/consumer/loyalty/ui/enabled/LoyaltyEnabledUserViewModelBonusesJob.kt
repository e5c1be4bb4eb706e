/*
 * Runs loadBonusesData and returns its outcome as a Result instead of throwing, so the caller gets
 * success or the caught error.
 */
package com.ralvivel.consumer.loyalty.ui.enabled

import com.ralvivel.shared.loyalty.ui.models.BudgetBonusUIState
import kotlinx.coroutines.flow.update

// On failure the bonuses section is reset to an empty, hidden state
internal suspend fun LoyaltyEnabledUserViewModel.loadBonusesJob(forceRefresh: Boolean): Result<Unit> {
    return try {
        loadBonusesData(
            forceRefresh = forceRefresh
        )
        Result.success(Unit)
    } catch (e: Throwable) {
        // The bonus state is cleared before the error is returned, so stale bonuses never stay
        // shown.
        _uiState.update {
            it.copy(
                showBudgetBonusWidget = false,
                bonusUIState = BudgetBonusUIState(emptyList())
            )
        }
        Result.failure(e)
    }
}
