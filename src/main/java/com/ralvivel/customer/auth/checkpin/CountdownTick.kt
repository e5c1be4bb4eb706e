/*
 * Emits the remaining countdown in whole seconds, truncated, so 2999 ms gives 2.
 */
package com.ralvivel.customer.auth.checkpin

suspend fun CheckPinViewModel.countdownTick(millisUntilFinished: Long) {
    _state.emit(
        CheckPinState.CountDown(
            time = millisUntilFinished / 1000
        )
    )
}
