/*
 * Adapts FrameProcessor callbacks onto a CameraAutoCapture session: tilt angles and capture
 * results overwrite the session's latest-value holders, images go to its pipeline, and configs are
 * submitted to the session.
 */
package com.bribetra.dot.autocapture

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.facecapture.FrameProcessor

internal class SessionCaptureListener(val session: CameraAutoCapture) : FrameProcessor {
    override fun updateAngles(angles: TiltAngles) {
        session.lastAngles.set(angles)
    }

    /**
     * Starts the pipeline before submitting, unlike addListener, which only submits.
     */
    override fun removeListener(config: CaptureConfig) {
        session.pipeline.start()
        session.submit(config)
    }

    override fun addListener(config: CaptureConfig) {
        session.submit(config)
    }

    override fun analyzeImage(proxy: ImageProxy) {
        session.pipeline.analyzeFrame(proxy)
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {
        session.lastResult.set(result)
    }

    override fun close() {
        session.pipeline.start()
    }
}
