/*
 * Abstract base for frame analyzers. It stores the latest frame dimensions, tilt angles and
 * capture result in volatile fields so other threads see current values. Tilt and capture results
 * are only recorded while settings reports started. Readiness and release are delegated to the
 * settings object, and subclasses supply startCapture.
 */
package com.bribetra.dot.camera2

import android.hardware.camera2.TotalCaptureResult
import com.bribetra.dot.core.geometry.TiltAngles
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope

abstract class CameraCaptureController(
    val settings: PreviewControl,
    val scope: CoroutineScope,
    private val executor: Executor
) : FrameAnalyzer {

    override fun getExecutor(): Executor = executor

    /**
     * Reading this before setListener has run throws UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var frameDimensions: FrameDimensions

    @Volatile
    var tiltAngles: TiltAngles? = null

    @Volatile
    var captureResult: TotalCaptureResult? = null

    override fun setListener(listener: FrameDimensions) {
        frameDimensions = listener
    }

    override fun onCaptureResult(result: TotalCaptureResult) {
        if (settings.isStarted())
            captureResult = result
    }

    override fun onTiltChanged(tiltAngles: TiltAngles) {
        if (settings.isStarted())
            this.tiltAngles = tiltAngles
    }

    override fun setOnReady(action: () -> Unit) {
        settings.startAsync(action)
    }

    abstract fun startCapture()

    override fun release() {
        // Release does not start capture directly: it hands startCapture to settings.resumeAsync,
        // which decides when to call it.
        settings.resumeAsync(::startCapture)
    }

}
