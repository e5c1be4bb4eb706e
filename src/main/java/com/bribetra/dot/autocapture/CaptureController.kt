/*
 * Adapts frame-processor callbacks onto a FaceAutoCaptureHost: capture results and tilt angles are
 * stored in the session's holders, images go to its analyzer, and the listener and close calls
 * start or stop that analyzer.
 */
package com.bribetra.dot.autocapture

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.camera2.MainThreadPoster
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.facecapture.FrameProcessor

class CaptureController(val session: FaceAutoCaptureHost, val executor: MainThreadPoster): FrameProcessor {
    override fun onCaptureCompleted(result: TotalCaptureResult) {
        session.captureResult.set(result)
    }

    override fun analyzeImage(proxy: ImageProxy) {
        session.analyzer.forwardImage(proxy)
    }

    /**
     * Stops the analyzer, then starts it again with the given config through addListener, so it
     * ends up running.
     */
    override fun removeListener(config: CaptureConfig) {
        session.analyzer.stop()
        addListener(config)
    }

    override fun close() {
        session.analyzer.stop()
    }

    override fun addListener(config: CaptureConfig) {
        session.analyzer.start(config)
    }

    fun postEnabled(value: Boolean) {
        // The flag reaches the analyzer only when the posted block runs, not during this call.
        executor.post{
            session.analyzer.postEnabled(value)
        }
    }

    override fun updateAngles(angles: TiltAngles) {
        session.tiltAngles.set(angles)
    }
}
