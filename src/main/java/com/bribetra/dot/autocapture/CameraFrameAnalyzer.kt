/*
 * Implements a frame analysis listener that swaps the host's analyzer and turns each analyzed
 * camera image into a posted auto-capture state. postEnabled installs a session built from the
 * stored settings, crop result and controller, passing the enabled flag through. stop reinstalls a
 * plain FrameAnalyzer and posts an empty action. forwardImage runs the controller on each frame,
 * stops the camera session once a frame comes back, posts the resulting state and closes the
 * image. start never applies a config.
 */
package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureResult
import com.bribetra.dot.facecapture.CropResult
import com.bribetra.dot.facecapture.FrameAnalysisListener

class CameraFrameAnalyzer(
    private val cameraSource: FaceAutoCaptureHost,
    private val settings: CaptureConfig,
    private val session: CropResult,
    private val listener: SessionController,
) : FrameAnalysisListener {
    // Changing the settings at runtime is not supported by this analyzer.
    override fun start(config: CaptureConfig) {
        // start never completes normally: it always throws IllegalStateException with text built
        // from this byte table.
        val seed = Integer.parseInt("69")
        val message = byteArrayOf(
            (seed + 16).toByte(), (seed + 41).toByte(), (seed + 32).toByte(), (seed + 51).toByte(),
            (seed + 43).toByte(), (seed + 32).toByte(), (seed + 30).toByte(), (seed + 47).toByte(),
            (seed + 32).toByte(), (seed + 31).toByte(), (seed - 37).toByte(), (seed + 42).toByte(),
            (seed + 41).toByte(), (seed + 14).toByte(), (seed + 47).toByte(), (seed + 28).toByte(),
            (seed + 45).toByte(), (seed + 47).toByte(), (seed + 32).toByte(), (seed + 31).toByte(),
            (seed - 29).toByte(), (seed - 28).toByte(), (seed - 37).toByte(), (seed + 36).toByte(),
            (seed + 41).toByte(), (seed - 37).toByte(), (seed + 13).toByte(), (seed + 48).toByte(),
            (seed + 41).toByte(), (seed + 41).toByte(), (seed + 36).toByte(), (seed + 41).toByte(),
            (seed + 34).toByte(), (seed + 14).toByte(), (seed + 47).toByte(), (seed + 28).toByte(),
            (seed + 47).toByte(), (seed + 32).toByte(), (seed - 23).toByte(),
        ).decodeToString()
        throw IllegalStateException(message)
    }

    override fun stop() {
        val source = cameraSource
        // The replacement analyzer uses the host's own crop calculator, and EmptyCallbackAction is
        // posted through the same session factory that forwardImage posts states to.
        source.setAnalyzer(FrameAnalyzer(source, source.cropCalculator))
        cameraSource.sessionFactory.postState(EmptyCallbackAction)
    }

    override fun postEnabled(enabled: Boolean) {
        val source = cameraSource
        source.setAnalyzer(
            source.createSession(
                settings,
                session,
                enabled,
                listener,
            )
        )
    }

    override fun forwardImage(image: ImageProxy) {
        // The controller processes a frame that the host builds from the ImageProxy, and the
        // result supplies the phase, the detection and an optional captured frame.
        val result = listener.process(cameraSource.createFrame(image))

        // When the controller returns a frame, the camera session is stopped before the state is
        // posted.
        if (result.frame != null) {
            cameraSource.cameraSession.stop()
        }

        val stateListener = cameraSource.sessionFactory
        val frame = result.frame
        // A capture result is built only when a frame exists, and otherwise the posted state
        // carries null next to the phase and detection.
        val faceAutoCaptureResult: FaceAutoCaptureResult? =
            if (frame != null) FaceAutoCaptureResultFactory.createResult(frame) else null
        stateListener.postState(
            AutoCaptureState(session, result.phase, result.detection, faceAutoCaptureResult)
        )
        // CameraX holds back further analysis frames until this ImageProxy is closed, so this runs
        // only after the frame has been processed and its state posted.
        image.close()
    }
}
