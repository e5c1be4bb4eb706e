/*
 * Handles the liveness camera flow frame by frame. start installs a fresh CameraPipeline on the
 * controller and puts the UI into IdleState. analyzeFrame turns each ImageProxy into a frame and
 * runs it through the analyzer's current step. It keeps the analyzer's statistics and events up to
 * date, then pushes an AutoCaptureSnapshot to the controller's settings sink. Once a liveness
 * result appears it stops the controller's frame source. onFailure always throws.
 */
package com.bribetra.dot.autocapture

import androidx.camera.core.ImageProxy
import com.bribetra.dot.animation.WindowTracker
import com.bribetra.dot.camera2.CaptureConfig
import com.bribetra.dot.facecapture.CropResult
import com.bribetra.dot.facecapture.EventSink
import com.bribetra.dot.facecapture.PipelineContext
import com.bribetra.dot.facecapture.ChallengeIntervals
import com.bribetra.dot.facecapture.ScoreRange
import com.bribetra.dot.facecapture.Session
import com.bribetra.dot.image.convertRatioToShorterSideToWidth
import com.bribetra.dot.support.Counter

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
        // Each call replaces any pipeline the controller already holds with one built from its
        // scale type and a newly created PipelineContext.
        controller.pipeline = CameraPipeline(controller, controller.scaleType, PipelineContext.create())
        controller.settings.handleUiState(IdleState)
    }

    override fun analyzeFrame(imageProxy: ImageProxy) {
        val frame = controller.toFrame(imageProxy)
        val session = analyzer
        // The first analyzed frame starts the session statistics and announces the start.
        if (!session.started) {
            // The started flag is set only after cancelling the recorder and emitting
            // SessionStarted, so this block runs once per analyzer instance.
            session.statisticsRecorder.cancel()
            session.eventBus.emit(EventSink.Event.SessionStarted(EventSink.Kind.LIVENESS, session.sessionId))
            session.started = true
        }
        // Every frame's timestamp is recorded, including the first, before the frame is processed.
        session.statisticsRecorder.addEvent(Counter.Timestamp(frame.timestamp))
        // Which step handles the frame is decided by frameProcessor.source; this handler only
        // reads the returned frameResult.
        val frameResult = session.frameProcessor.source.currentStep.process(frame)

        val frameState = frameResult.frameState.frame
        if (frameState != null) {
            val face = frameState.face!!
            // Credentials are written only when a frame state is present, pairing face confidence
            // with the brightness and sharpness bounds.
            session.statisticsRecorder.setCredentials(
                Session.Credential(ScoreRange(face.confidence, ScoreRange.Bounds(face.imageParameters.brightness, face.imageParameters.sharpness))),
            )
        }
        if (frameResult.liveness != null) {
            // The statistics snapshot and SessionResult event are produced only when the step
            // returned a liveness result.
            val statistics = session.statisticsRecorder.snapshot()
            session.eventBus.emit(
                EventSink.Event.SessionResult(EventSink.Kind.LIVENESS, session.sessionId, statistics),
            )
        }
        val liveness = frameResult.liveness
        if (liveness != null) {
            // Stopping the source does not end this call: the current frame still updates
            // validators and the UI, and the snapshot carries the liveness result.
            controller.frameSource.stop()
        }

        // toSet removes duplicate identifiers before the tracker combines them with the timestamp
        // and returns the completed items.
        val validatorIdentifiers = validatorProvider.update(
            frame.timestamp,
            frameResult.frameState.detection.validatorIdentifiers.toSet(),
        )

        val uiStateSink = controller.settings
        val phase = frameResult.output
        // The challenge interval's upper bound is scaled by 4, e.g. a max of 0.2 gives 0.8.
        val maxFaceSize = ChallengeIntervals.intervalOf(phase.challengeItem()).max * 4
        // The image-size conversion of maxFaceSize is divided by the source rectangle's width,
        // e.g. 400 over 800 gives 0.5, which is passed as confidence.
        val margin = config.imageSize().convertRatioToShorterSideToWidth(maxFaceSize) / config.sourceRectangle().calculateWidth()
        val detection = frameResult.frameState.detection
        uiStateSink.handleUiState(
            AutoCaptureSnapshot(
                sensorConfig = config,
                imageConfig = phase,
                confidence = margin,
                faceDetection = detection,
                livenessResult = liveness,
                completedItems = validatorIdentifiers,
            ),
        )

        // Closed last, after the UI sink receives the snapshot; CameraX delivers no further
        // analysis images until each proxy is closed.
        imageProxy.close()
    }

    /**
     * cameraError is not read; every failure ends in an IllegalStateException whose message is
     * built from offsets of base.
     */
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
