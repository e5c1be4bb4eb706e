/*
 * Declares the three calls through which a capture flow is started, fed camera frames, and
 * notified of failures.
 */
package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera2.CaptureConfig

interface CaptureHandler {
    fun start()
    fun analyzeFrame(imageProxy: ImageProxy)
    fun onFailure(cameraError: CaptureConfig)
}
