/*
 * Emits ShowMessageString, carrying the literal text given at construction, into the view model's
 * _state.
 */
package com.ralvivel.customer.auth.checkpin

import kotlinx.coroutines.CoroutineScope

class CheckPinShowMessageTextAction(
    private val model: CheckPinViewModel,
    private val message: String
): ViewModelAction {
    override suspend fun invoke(scope: CoroutineScope) {
        model._state.emit(CheckPinState.ShowMessageString(message))
    }
}
