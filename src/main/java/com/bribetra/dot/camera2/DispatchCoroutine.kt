/*
 * Wraps one CaptureFrame command as a suspend function that hands it to the owner's
 * captureController.dispatch, ignoring the scope.
 */
package com.bribetra.dot.camera2

import kotlinx.coroutines.CoroutineScope

class DispatchCoroutine(
    val owner: CoroutineProcessor,
    val command: CaptureController.CaptureFrame,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.captureController.dispatch(command)
    }
}
