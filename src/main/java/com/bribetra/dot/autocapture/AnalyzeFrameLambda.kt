/*
 * Wraps one camera frame in a no-argument callable that passes it to the controller's updateFrame
 * when invoked.
 */
package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy

class AnalyzeFrameLambda(
    private val controller: FaceAutoCaptureCameraController,
    private val image: ImageProxy,
) : () -> Unit {
    override fun invoke() {
        controller.updateFrame(image)
    }
}
