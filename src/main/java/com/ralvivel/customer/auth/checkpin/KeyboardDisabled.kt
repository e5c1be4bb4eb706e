/*
 * Disables the PIN keyboard by emitting KeyboardEnabled with false.
 */
package com.ralvivel.customer.auth.checkpin

suspend fun CheckPinViewModel.keyboardDisabled() {
    _state.emit(
        CheckPinState.KeyboardEnabled(
            enabled = false
        )
    )
}
