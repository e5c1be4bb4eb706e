/*
 * Disables the PIN keyboard by emitting KeyboardEnabled(false) into the view model's _state.
 */
package com.ralvivel.customer.auth.checkpin

import kotlinx.coroutines.CoroutineScope

class CheckPinOnDecryptAction (
    private val model: CheckPinViewModel
): ViewModelAction {
    override suspend fun invoke(scope: CoroutineScope) {
        model._state.emit(CheckPinState.KeyboardEnabled(false))
    }
}
