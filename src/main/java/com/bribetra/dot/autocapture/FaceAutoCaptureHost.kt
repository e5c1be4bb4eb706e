/*
 * Holds what a face auto-capture needs and builds its parts: the analyzer that receives frames,
 * the controller with its validators, the session that ties them together, and a CaptureFrame for
 * each camera image. The analyzer starts as a FrameAnalyzer over this host and can be swapped out.
 * Tilt angles and the capture result sit in atomic references, so each frame takes whatever value
 * was set last.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera.image.BgraRawImageFactory
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.camera2.FrameInfoFactory
import com.bribetra.dot.camera2.StartStoppable
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureController
import com.bribetra.dot.face.lite.autocapture.evaluate.BrightnessTooHighValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.BrightnessTooLowValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.DevicePitchTooHighValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceAutoCaptureDetectionValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceNotDetectedValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.FaceOutOfBoundsValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SharpnessTooLowValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SizeTooLargeValidator
import com.bribetra.dot.face.lite.autocapture.evaluate.SizeTooSmallValidator
import com.bribetra.dot.facecapture.CropCalculator
import com.bribetra.dot.facecapture.CropResult
import com.bribetra.dot.facecapture.FrameAnalysisListener
import com.bribetra.dot.facecapture.ThreadPools
import com.bribetra.dot.facecapture.UiStateConsumer
import java.util.concurrent.atomic.AtomicReference

class FaceAutoCaptureHost (
        val cameraSession: StartStoppable,
        val sessionFactory: UiStateConsumer<AutoCaptureEvent>,
        val context: Context,
        val settings: AutoCaptureConfig,
        val cropCalculator: CropCalculator
) {
    /**
     * This is a public field for Java callers; setAnalyzer writes the same field.
     */
    @JvmField
    var analyzer: FrameAnalysisListener
    /**
     * Latest tilt angles and capture result, both null until set. createFrame copies them into
     * each frame as they stand at that moment.
     */
    val tiltAngles = AtomicReference<TiltAngles?>()
    val captureResult = AtomicReference<TotalCaptureResult?>()

    init {
        analyzer = FrameAnalyzer(this, cropCalculator)
    }

    fun setAnalyzer(analyzer: FrameAnalysisListener) {
        this.analyzer = analyzer
    }

    /**
     * Optional validators come only from thresholds that are set, because listOfNotNull drops the
     * rest. For example, a size interval with a min but no max adds SizeTooSmallValidator and not
     * SizeTooLargeValidator. The four checks on bounds, brightness and sharpness are always
     * present.
     */
    fun createAnalyzer(captureConfig: CaptureConfig, cropResult: CropResult) = AutoCaptureFactory.createController(
        FaceAutoCaptureController.Configuration(
            context,
            listOfNotNull<FaceAutoCaptureDetectionValidator>(
                settings.thresholds.minConfidence?.let { FaceNotDetectedValidator(it.toDouble()) },
                settings.thresholds.maxDevicePitchAngle?.let { DevicePitchTooHighValidator(it.toFloat()) },
                settings.thresholds.sizeInterval?.min?.let { SizeTooSmallValidator(it) },
                settings.thresholds.sizeInterval?.max?.let { SizeTooLargeValidator(it) },
                FaceOutOfBoundsValidator(),
                BrightnessTooLowValidator(),
                BrightnessTooHighValidator(),
                SharpnessTooLowValidator(),
            ),
            settings.count,
            settings.index,
            cropResult.cropRect(),
            settings.label,
        ),
        captureConfig.options.videoRecorder,
        FrameInfoFactory.fromCapturedFrame(captureConfig.options.spec),
        ThreadPools.instance.default()
    )

    /**
     * A given session controller is used as it is. Only when it is null does createAnalyzer build
     * a new one, which is the only place captureConfig is used here.
     */
    internal fun createSession(
        captureConfig: CaptureConfig,
        cropResult: CropResult,
        stopOnValid: Boolean,
        session: SessionController?
    ) = AutoCaptureAnalyzer(
        analyzer = this,
        callback = cropResult,
        stopOnValid = stopOnValid,
        config = session ?: createAnalyzer(captureConfig, cropResult)
    )

    fun createFrame(
        proxy: ImageProxy
    ): CaptureFrame {
        // The division truncates: 1_234_567_890 ns gives 1234 ms.
        return CaptureFrame(
            // nanoseconds to milliseconds
            timestamp = proxy.imageInfo.timestamp / 1_000_000,
            image = BgraRawImageFactory.create(proxy),
            tiltAngles = tiltAngles.get(),
            captureResult = captureResult.get(),
            imageProxy = proxy
        )
    }

}
