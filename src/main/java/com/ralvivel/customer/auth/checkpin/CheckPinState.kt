/*
 * A closed set of states for checking a PIN, each a data object with no payload or a data class
 * holding values; because the interface is sealed, a `when` over these states can be exhaustive
 * without an else branch.
 */
package com.ralvivel.customer.auth.checkpin

sealed interface CheckPinState {

    data class InitialState(
        val showForgotPin: Boolean,
        val pinType: PinType?,
        val hasFingerprintAvailable: Boolean
    ) : CheckPinState

    data class PinLength(val pinLength: Int) : CheckPinState

    data object Error : CheckPinState

    data object LoadingVerifyPin : CheckPinState

    data object CheckPinFinalized : CheckPinState

    data class ErrorCheckPinState(val throwable: Throwable) : CheckPinState

    data class ErrorUnauthorized(val throwable: Throwable) : CheckPinState

    data class ErrorGoToForgotPin(val throwable: Throwable) : CheckPinState

    /**
     * The only error variant whose throwable may be left out; it defaults to null.
     */
    data class ErrorWrongPin(val throwable: Throwable? = null) : CheckPinState

    data class ErrorResetUi(val throwable: Throwable) : CheckPinState

    data class ErrorCertificateExpired(val throwable: Throwable) : CheckPinState

    data class CountDown(val time: Long) : CheckPinState

    data class EnableFingerPrint(val enabled: Boolean) : CheckPinState

    data class PayOfflineBoxVisible(val isVisible: Boolean) : CheckPinState

    data class ShowMessageString(val string: String) : CheckPinState

    /**
     * Carries an Int instead of text, unlike ShowMessageString.
     */
    data class ShowMessage(val resString: Int) : CheckPinState

    data class KeyboardEnabled(val enabled: Boolean) : CheckPinState
}
