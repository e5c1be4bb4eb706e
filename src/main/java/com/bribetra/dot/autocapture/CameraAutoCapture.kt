/*
 * Turns camera images into CapturedFrame objects for auto-capture, attaching the newest
 * TotalCaptureResult and TiltAngles held in two atomic references. A CameraPipeline is built
 * around this instance during construction, and submit hands a CaptureConfig straight to that
 * pipeline's onFailure.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.camera.image.BgraRawImageFactory
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.camera2.StartStoppable
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.animation.WindowTracker
import com.bribetra.dot.face.commons.liveness.multirange.MultiRangeLivenessChallengeItem
import com.bribetra.dot.facecapture.PipelineContext

internal class CameraAutoCapture(
    val settings: UiStateSink,
    val frameSource: StartStoppable,
    val context: Context,
    val challenges: List<MultiRangeLivenessChallengeItem>,
    val sessionId: String?,
    val scaleType: CameraPreviewScaleType,
    val sizeProvider: WindowTracker,
) : AutoCaptureApi {
    // Latest capture result, attached to each frame
    internal val lastResult = java.util.concurrent.atomic.AtomicReference<TotalCaptureResult?>(null)

    // Latest tilt angles, attached to each frame
    internal val lastAngles = java.util.concurrent.atomic.AtomicReference<TiltAngles?>(null)
    /**
     * Kotlin initializes properties in declaration order, so both atomic references already exist
     * when this instance is handed to the pipeline.
     */
    var pipeline: CaptureHandler = CameraPipeline(this, scaleType, PipelineContext.create())

    fun submit(config: CaptureConfig) {
        pipeline.onFailure(config)
    }

    /**
     * The timestamp is truncated to whole milliseconds, e.g. 1_500_999_999 ns becomes 1500 ms.
     */
    internal fun toFrame(proxy: ImageProxy): CapturedFrame {
        // Nanoseconds to milliseconds
        val ts = proxy.imageInfo.timestamp / 1_000_000L

        val img = BgraRawImageFactory.create(proxy)
        // Each reference is read separately and may still be null, so the result and angles need
        // not come from the same moment.
        val result = lastResult.get()
        val tiltAngles = lastAngles.get()
        return CapturedFrame(ts, result, proxy, tiltAngles, img)
    }
}
