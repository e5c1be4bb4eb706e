package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera3.ImageAnchor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Processes the frame on the default dispatcher with a capture config built from the anchor.
internal suspend fun AutoCaptureProcessor.captureProcessing(
        cptFrame: FrameInput,
        vanishing: ImageAnchor?): FrameData {
    val frameInputPosition = CaptureController.CaptureConfig(info = vanishing,)
    val rawImage = cptFrame.image
    // Frame processing runs on Dispatchers.Default, and the caller suspends until it returns.
    return withContext(Dispatchers.Default) { processFrame(this@captureProcessing, cptFrame, rawImage, vanishing, frameInputPosition,) }
}
