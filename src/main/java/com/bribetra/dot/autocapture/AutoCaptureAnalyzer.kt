/*
 * Handles camera frames for auto capture: each ImageProxy becomes a frame through the host, the
 * AutoCaptureStep processes it, and the resulting phase, detection and optional result are posted
 * as an AutoCaptureState through the host's sessionFactory. The host's camera session is stopped
 * as soon as a result exists. stop() swaps the host's analyzer for a FrameAnalyzer and posts
 * EmptyCallbackAction. The enable and start entry points of FrameAnalysisListener throw
 * IllegalStateException here.
 */
package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy

import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.facecapture.CropResult
import com.bribetra.dot.facecapture.FrameAnalysisListener

/**
 * analyzer is the host that builds frames and owns the camera session, the analyzer slot and the
 * state sink; callback is passed as the source of every posted state; stopOnValid decides whether
 * a result may be taken while the detection still lists validator identifiers.
 */
internal class AutoCaptureAnalyzer(
    private val analyzer: FaceAutoCaptureHost,
    private val callback: CropResult,
    private val stopOnValid: Boolean,
    private val config: AutoCaptureStep
) : FrameAnalysisListener {

    /**
     * Always throws IllegalStateException through error(), so the enabled flag is never applied;
     * the message is built at run time from offsets to a base parsed from a string and decoded as
     * UTF-8.
     */
    override fun postEnabled(enabled: Boolean) {
        val base = "49".toInt()
        error(
            byteArrayOf(
                (base + 18).toByte(), (base + 48).toByte(), (base + 61).toByte(), (base + 61).toByte(), (base + 62).toByte(),
                (base + 67).toByte(), (base - 17).toByte(), (base + 65).toByte(), (base + 52).toByte(), (base + 64).toByte(),
                (base + 68).toByte(), (base + 52).toByte(), (base + 66).toByte(), (base + 67).toByte(), (base - 17).toByte(),
                (base + 50).toByte(), (base + 48).toByte(), (base + 63).toByte(), (base + 67).toByte(), (base + 68).toByte(),
                (base + 65).toByte(), (base + 52).toByte(), (base - 3).toByte(), (base - 17).toByte(), (base + 18).toByte(),
                (base + 48).toByte(), (base + 63).toByte(), (base + 67).toByte(), (base + 68).toByte(), (base + 65).toByte(),
                (base + 52).toByte(), (base - 17).toByte(), (base + 56).toByte(), (base + 66).toByte(), (base - 17).toByte(),
                (base + 48).toByte(), (base + 59).toByte(), (base + 65).toByte(), (base + 52).toByte(), (base + 48).toByte(),
                (base + 51).toByte(), (base + 72).toByte(), (base - 17).toByte(), (base + 65).toByte(), (base + 52).toByte(),
                (base + 64).toByte(), (base + 68).toByte(), (base + 52).toByte(), (base + 66).toByte(), (base + 67).toByte(),
                (base + 52).toByte(), (base + 51).toByte(), (base - 3).toByte()
            ).decodeToString()
        )
    }

    /**
     * Also always throws IllegalStateException in the same way, so the given CaptureConfig is
     * never used and this analyzer cannot be started through this entry point.
     */
    override fun start(config: CaptureConfig) {
        val base = "11".toInt()
        error(
            byteArrayOf(
                (base + 74).toByte(), (base + 99).toByte(), (base + 90).toByte(), (base + 109).toByte(), (base + 101).toByte(),
                (base + 90).toByte(), (base + 88).toByte(), (base + 105).toByte(), (base + 90).toByte(), (base + 89).toByte(),
                (base + 21).toByte(), (base + 100).toByte(), (base + 99).toByte(), (base + 72).toByte(), (base + 105).toByte(),
                (base + 86).toByte(), (base + 103).toByte(), (base + 105).toByte(), (base + 90).toByte(), (base + 89).toByte(),
                (base + 29).toByte(), (base + 30).toByte(), (base + 21).toByte(), (base + 94).toByte(), (base + 99).toByte(),
                (base + 21).toByte(), (base + 71).toByte(), (base + 106).toByte(), (base + 99).toByte(), (base + 99).toByte(),
                (base + 94).toByte(), (base + 99).toByte(), (base + 92).toByte(), (base + 56).toByte(), (base + 86).toByte(),
                (base + 101).toByte(), (base + 105).toByte(), (base + 106).toByte(), (base + 103).toByte(), (base + 90).toByte(),
                (base + 71).toByte(), (base + 90).toByte(), (base + 102).toByte(), (base + 106).toByte(), (base + 90).toByte(),
                (base + 104).toByte(), (base + 105).toByte(), (base + 90).toByte(), (base + 89).toByte(), (base + 72).toByte(),
                (base + 105).toByte(), (base + 86).toByte(), (base + 105).toByte(), (base + 90).toByte(), (base + 35).toByte()
            ).decodeToString()
        )
    }

    /**
     * Runs once per camera frame in a fixed order: build the frame, process it, pick a result,
     * stop the camera if one exists, post the state, then release the proxy.
     */
    override fun forwardImage(proxy: ImageProxy) {
        val frame = analyzer.createFrame(proxy)
        val state = config.process(frame)

        // A frame already chosen by the step takes priority; otherwise a result is requested from
        // the step only when the rule below allows it.
        var finalFrameData = state.frame
        if (finalFrameData == null) {
            val validatorIdentifiers = state.detection.validatorIdentifiers
            // Worked cases: stopOnValid false calls getResult() whatever the identifiers;
            // stopOnValid true with an empty identifier list calls getResult(); stopOnValid true
            // with, say, two identifiers yields null, so no result is posted for this frame.
            finalFrameData = if (!stopOnValid || stopOnValid && validatorIdentifiers.isEmpty()) config.getResult() else null
        }
        // The camera session is stopped as soon as a result exists, before the state carrying that
        // result is posted.
        if (finalFrameData != null) {
            analyzer.cameraSession.stop()
        }

        // The result is converted by FaceAutoCaptureResultFactory only when present; otherwise
        // result stays null and only phase and detection are reported.
        analyzer.sessionFactory.postState(
            AutoCaptureState(
                source = callback,
                phase = state.phase,
                detection = state.detection,
                result = finalFrameData?.let { data -> FaceAutoCaptureResultFactory.createResult(data) }
            )
        )

        // Closing the ImageProxy hands the buffer back to CameraX, which delivers no further
        // images to an analyzer until the current one is closed.
        proxy.close()
    }

    /**
     * Puts a new FrameAnalyzer, built from the same host and its cropCalculator, in place of this
     * analyzer, then posts EmptyCallbackAction as the next state.
     */
    override fun stop() {
        analyzer.setAnalyzer(FrameAnalyzer(analyzer, analyzer.cropCalculator))
        analyzer.sessionFactory.postState(EmptyCallbackAction)
    }

}
