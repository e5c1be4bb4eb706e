/*
 * Defines a closed set of stateless actions. Because the interface is sealed, an exhaustive `when`
 * over CheckPinAction must handle all eight objects.
 */
package com.ralvivel.customer.auth.checkpin

sealed interface CheckPinAction {
    data object Resume : CheckPinAction
    data object Create : CheckPinAction
    data object ResetPin : CheckPinAction
    data object ForgotPinClicked : CheckPinAction
    data object ResetCountdown : CheckPinAction
    data object PayOfflineBoxClicked : CheckPinAction
    data object HelpClicked : CheckPinAction
    data object FingerprintClicked : CheckPinAction
}
