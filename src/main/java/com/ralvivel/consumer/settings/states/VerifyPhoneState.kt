/*
 * Lists the phone verification states: counter enabled with seconds or disabled, update
 * visibility, loading, success, and failure carrying its cause.
 */
package com.ralvivel.consumer.settings.states

sealed class VerifyPhoneState {

    data class EnableCounter(val seconds: Long, val showMessage: Boolean): VerifyPhoneState()
    object DisableCounter: VerifyPhoneState()
    data class Updating(val isVisible: Boolean): VerifyPhoneState()
    object Loading: VerifyPhoneState()
    object Success: VerifyPhoneState()

    data class Error(val error: Throwable) : VerifyPhoneState()

}
