/*
 * Waits two seconds, then shows the pay-offline box if the flag the caller holds is still unset.
 */
package com.ralvivel.customer.auth.checkpin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

@Suppress("MagicNumber")
class CheckPinPinNonceAction (
    private val isFinished: Ref.BooleanRef,
    private val model: CheckPinViewModel,
): ViewModelAction {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)

        // The caller can set isFinished to true within the 2000 ms to stop the box from showing.
        // canShowHOTPBox must also be true.
        if (!isFinished.element && model.canShowHOTPBox) {
            model._state.emit(CheckPinState.PayOfflineBoxVisible(true))
        }
    }
}
