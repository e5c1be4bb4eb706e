/*
 * Wraps one nested CaptureController.CaptureConfig request as a suspend function returning
 * whatever the owner's captureController.execute produces.
 */
package com.bribetra.dot.camera2

import kotlinx.coroutines.CoroutineScope

class ResultCoroutine(
    val owner: CoroutineProcessor,
    val request: CaptureController.CaptureConfig,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.captureController.execute(request)
}
