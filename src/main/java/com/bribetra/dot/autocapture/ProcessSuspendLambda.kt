/*
 * Suspends while the detector's capture controller executes the request, returning its result.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController

internal suspend fun processSuspend(detector: FrameProcessor, request: CaptureController.CaptureConfig) =
    detector.captureController.execute(request)
