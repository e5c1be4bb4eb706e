/*
 * Emits ShowMessage, carrying the resource ID given at construction, into the view model's _state.
 */
package com.ralvivel.customer.auth.checkpin

import kotlinx.coroutines.CoroutineScope

class CheckPinShowMessageResAction(
    private val model: CheckPinViewModel,
    private val stringRes: Int
): ViewModelAction {
    override suspend fun invoke(scope: CoroutineScope) {
        model._state.emit(CheckPinState.ShowMessage(stringRes))
    }
}
