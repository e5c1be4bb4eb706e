/*
 * Wraps CheckPinViewModel.loadInvestProfile as a ViewModelAction; invoke suspends until that call
 * returns.
 */
package com.ralvivel.customer.auth.checkpin

import kotlinx.coroutines.CoroutineScope

class CheckPinLoadInvestProfileAction (
    private val model: CheckPinViewModel,
) : ViewModelAction {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loadInvestProfile()
    }
}
