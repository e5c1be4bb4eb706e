package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy
import com.bribetra.dot.animation.WindowTracker
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.facecapture.CropResult
import com.bribetra.dot.facecapture.EventBus
import com.bribetra.dot.autocapture.PlaceholderTint
import com.bribetra.dot.facecapture.SizeRanges
import com.bribetra.dot.facecapture.StatisticsRecorder
import com.bribetra.dot.image.convertRatioToShorterSideToWidth
import com.bribetra.dot.metrics.Measurement

/**
 * Drives the per-frame liveness pipeline for [CameraAutoCapture]: converts each [ImageProxy] to a frame, feeds the
 * analyzer/validator, emits a snapshot to the UI sink, and stops processing once a liveness result is available.
 */
internal class AutoCaptureFrameHandler(
    private val controller: CameraAutoCapture,
    private val config: CropResult,
    private val analyzer: LivenessSession,
    private val validatorProvider: WindowTracker,
) : CaptureHandler {

    override fun start() {
        val controller = this.controller
        controller.pipeline = CameraPipeline(controller, controller.scaleType, PlaceholderTint.create())
        controller.uiStateSink.handleUiState(IdleState)
    }

    override fun analyzeFrame(imageProxy: ImageProxy) {
        val frame = controller.toFrame(imageProxy)
        val session = analyzer
        // The first analyzed frame starts the session statistics and announces the start.
        if (!session.started) {
            session.statisticsRecorder.start()
            session.eventBus.publish(EventBus.Event.Started(EventBus.Component.LIVENESS, session.sessionId))
            session.started = true
        }
        session.statisticsRecorder.record(Measurement.FrameTime(frame.timestamp))
        val frameResult = session.frameProcessor.engine.evaluator.evaluate(frame)

        val frameState = frameResult.detectionResult.frameState
        if (frameState != null) {
            val face = frameState.face!!
            session.statisticsRecorder.record(
                StatisticsRecorder.FaceSample(face.confidence, face.position.sizeToImageShorterSideRatio),
            )
        }
        if (frameResult.liveness != null) {
            val statistics = session.statisticsRecorder.collect()
            session.eventBus.publish(
                EventBus.Event.Finished(EventBus.Component.LIVENESS, session.sessionId, statistics),
            )
        }
        val liveness = frameResult.liveness
        if (liveness != null) {
            controller.processor.stop()
        }

        val validatorIdentifiers = validatorProvider.track(
            frame.timestamp,
            frameResult.detectionResult.detection.validatorIdentifiers.toSet(),
        )

        val uiStateSink = controller.uiStateSink
        val phase = frameResult.phase
        val maxFaceSize = SizeRanges.forStep(phase.step).max * 4
        val margin = config.imageSize.convertRatioToShorterSideToWidth(maxFaceSize) / config.bounds.calculateWidth()
        val detection = frameResult.detectionResult.detection
        uiStateSink.handleUiState(
            AutoCaptureSnapshot(
                config = config,
                state = phase,
                margin = margin,
                detection = detection,
                liveness = liveness,
                validatorIdentifiers = validatorIdentifiers,
            ),
        )

        imageProxy.close()
    }

    override fun onFailure(cameraError: CaptureConfig) {
        val base = Integer.parseInt("88")
        val message = byteArrayOf(
            (base - 3).toByte(), (base + 22).toByte(), (base + 13).toByte(), (base + 32).toByte(),
            (base + 24).toByte(), (base + 13).toByte(), (base + 11).toByte(), (base + 28).toByte(),
            (base + 13).toByte(), (base + 12).toByte(), (base - 56).toByte(), (base + 23).toByte(),
            (base + 22).toByte(), (base - 5).toByte(), (base + 28).toByte(), (base + 9).toByte(),
            (base + 26).toByte(), (base + 28).toByte(), (base + 13).toByte(), (base + 12).toByte(),
            (base - 48).toByte(), (base - 47).toByte(), (base - 56).toByte(), (base + 17).toByte(),
            (base + 22).toByte(), (base - 56).toByte(), (base - 6).toByte(), (base + 29).toByte(),
            (base + 22).toByte(), (base + 22).toByte(), (base + 17).toByte(), (base + 22).toByte(),
            (base + 15).toByte(), (base - 5).toByte(), (base + 28).toByte(), (base + 9).toByte(),
            (base + 28).toByte(), (base + 13).toByte(), (base - 42).toByte(),
        ).decodeToString()
        throw IllegalStateException(message)
    }
}
