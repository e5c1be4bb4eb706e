/*
 * Suspending wrapper that loads top-up details through the view model's active repository, calling
 * getTopUpDetails once per invocation.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import com.ralvivel.consumer.models.TopUpDetailsResponse
import kotlinx.coroutines.CoroutineScope

private class TopUpDetailsDeferredFetch(private val model: SetBudgetViewModel) {

    suspend operator fun invoke(scope: CoroutineScope): TopUpDetailsResponse {
        return model.activeRepository.getTopUpDetails()
    }
}
