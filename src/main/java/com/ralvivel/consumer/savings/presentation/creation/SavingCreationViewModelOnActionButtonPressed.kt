package com.ralvivel.consumer.savings.presentation.creation

import kotlinx.coroutines.flow.update

// Stores the override choice on the plan, then creates the plan
suspend fun SavingCreationViewModel.confirmOverride(override: Boolean) {
    plan.update {
        it.copy(isOverConfigured = override)
    }
    // This runs after the update, so the plan state already carries the override choice.
    createPlan()
}
