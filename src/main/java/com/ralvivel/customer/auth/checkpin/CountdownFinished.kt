/*
 * Resets the PIN countdown when it finishes, through resetCountDown.
 */
package com.ralvivel.customer.auth.checkpin

suspend fun CheckPinViewModel.countdownFinished() {
    resetCountDown()
}
