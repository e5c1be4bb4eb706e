/*
 * Defines a closed set of outcomes: the singletons carry no data, and two data classes carry a
 * result code or an EasyFingerprint instance.
 */
package com.ralvivel.customer.auth.checkpin

import com.ralvivel.commons.EasyFingerprint

sealed interface CheckPinEvent {
    data object NavToGeneralSupport : CheckPinEvent
    data object NavToAutomaticPayments : CheckPinEvent
    data object NavToChatBot : CheckPinEvent
    data object NavToResetPin : CheckPinEvent
    data object NavToForgotPin : CheckPinEvent
    data object NavToSignup : CheckPinEvent
    data object OpenPayOfflineScreen : CheckPinEvent
    /**
     * resultCode is a plain Int, and no range is checked here.
     */
    data class FinishWithResult(val resultCode: Int) : CheckPinEvent
    data class ShowBiometricDialog(val easyFp: EasyFingerprint) : CheckPinEvent
}
