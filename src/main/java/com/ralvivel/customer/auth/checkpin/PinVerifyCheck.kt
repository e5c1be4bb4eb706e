package com.ralvivel.customer.auth.checkpin

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Waits 2 seconds, then shows the box only if the caller has not yet set isFinished.
 */
suspend fun CheckPinViewModel.pinVerifyCheck(isFinished: Ref.BooleanRef) {
    delay(2000)
    // Show the offline payment box only if the verification is still running after 2 seconds
    if (!isFinished.element) {
        if (canShowHOTPBox) {
            _state.emit(
                CheckPinState.PayOfflineBoxVisible(
                    isVisible = true
                )
            )
        }
    }
}
