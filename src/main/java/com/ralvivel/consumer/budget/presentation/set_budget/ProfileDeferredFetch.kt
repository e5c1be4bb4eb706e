/*
 * Suspending wrapper that loads the current profile through the view model's active repository,
 * calling getProfileMe once per invocation.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import kotlinx.coroutines.CoroutineScope

private class ProfileDeferredFetch(private val model: SetBudgetViewModel) {

    suspend operator fun invoke(scope: CoroutineScope): ProfileMeResponse {
        return model.activeRepository.getProfileMe()
    }
}
