/*
 * Lists the states ChangePinActivity draws; Error carries the failure, and Pin defaults to an
 * empty entry.
 */
package com.ralvivel.consumer.settings.pin

sealed class ChangePinState {
    object Loading : ChangePinState()
    object VerifyStep : ChangePinState()
    object PinMismatch : ChangePinState()
    object Success : ChangePinState()

    data class Error(val error: Throwable) : ChangePinState()
    data class Pin(val length: Int = 0, val deleteAll: Boolean = false) : ChangePinState()
}
