/*
 * Runs capture work on one dedicated coroutine thread. dispatch queues a frame without waiting,
 * while execute blocks the caller until a config yields a Detection. Both pass this processor into
 * the coroutine body, which gives the work access to captureController.
 */
package com.bribetra.dot.camera2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking

class CoroutineProcessor(
    internal val captureController: CaptureResultTracker
) : CaptureController {

    // All work runs on one dedicated thread
    private val scope: CoroutineScope =
        CoroutineScope(
            newSingleThreadContext(
                "-20".toInt().let { seed ->
                    byteArrayOf(
                        (seed + 97).toByte(), (seed + 121).toByte(), (seed + 136).toByte(), (seed + 117).toByte(),
                        (seed + 120).toByte(), (seed + 117).toByte(), (seed + 136).toByte(), (seed + 117).toByte(),
                        (seed + 102).toByte(), (seed + 121).toByte(), (seed + 119).toByte(), (seed + 131).toByte(),
                        (seed + 134).toByte(), (seed + 120).toByte(), (seed + 121).toByte(), (seed + 134).toByte()
                    ).decodeToString()
                }
            )
        )

    /**
     * Returns at once and gives back nothing, so the caller never sees the outcome of processing
     * this frame, which runs later on the scope's single thread.
     */
    override fun dispatch(frame: CaptureController.CaptureFrame) {
        scope.launch(block = DispatchCoroutine(this, frame))
    }

    override fun execute(config: CaptureController.CaptureConfig): CaptureController.Detection {
        // runBlocking with the scope's context runs ResultCoroutine on the dedicated thread while
        // the caller waits. The result is cast to Detection, so any other return type throws
        // ClassCastException.
        return runBlocking(scope.coroutineContext, ResultCoroutine(this, config)) as CaptureController.Detection
    }
}
