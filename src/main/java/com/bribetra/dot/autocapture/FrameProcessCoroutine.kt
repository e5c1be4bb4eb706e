/*
 * Suspending extension that passes a capture config to the analyzer's captureController.execute.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController

suspend fun MultiRangeLivenessAnalyzer.frameProcessCoroutine(input: CaptureController.CaptureConfig) =
    captureController.execute(input)
