package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureResult
import com.bribetra.dot.facecapture.DetectionSession
import com.bribetra.dot.facecapture.FrameAnalysisListener

class CameraFrameAnalyzer(
    private val cameraSource: CameraSource,
    private val settings: CaptureConfig,
    private val session: DetectionSession,
    private val listener: FaceAutoCaptureListener,
) : FrameAnalysisListener {
    // Changing the settings at runtime is not supported by this analyzer.
    override fun onSettingsChanged(newSettings: CaptureConfig) {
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

    override fun start() {
        val source = cameraSource as DefaultCameraSource
        source.setAnalyzer(AnalyzerAdapter(source, source.analyzerConfig))
        (cameraSource as DefaultCameraSource).stateListener.onStateChanged(StartedState)
    }

    override fun setEnabled(enabled: Boolean) {
        val source = cameraSource as DefaultCameraSource
        source.setAnalyzer(
            source.createAnalyzer(
                settings,
                session,
                enabled,
                listener,
            )
        )
    }

    override fun analyze(image: ImageProxy) {
        val result = listener.process((cameraSource as DefaultCameraSource).createFrame(image))

        if (result.frame != null) {
            (cameraSource as DefaultCameraSource).camera.stop()
        }

        val stateListener = (cameraSource as DefaultCameraSource).stateListener
        val frame = result.frame
        val faceAutoCaptureResult: FaceAutoCaptureResult? =
            if (frame != null) toFaceAutoCaptureResult(frame) else null
        stateListener.onStateChanged(
            DetectionState(session, result.phase, result.detection, faceAutoCaptureResult)
        )
        image.close()
    }
}
