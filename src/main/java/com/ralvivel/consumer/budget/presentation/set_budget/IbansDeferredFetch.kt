/*
 * Suspending wrapper that returns the view model's IBAN list from getAllIban; any exception from
 * that call reaches the caller uncaught.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import com.ralvivel.consumer.models.MultiIbanResponse
import kotlinx.coroutines.CoroutineScope

private class IbansDeferredFetch(private val model: SetBudgetViewModel) {

    suspend operator fun invoke(scope: CoroutineScope): List<MultiIbanResponse> {
        return model.getAllIban()
    }
}
