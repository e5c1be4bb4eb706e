package com.bribetra.dot.autocapture

import androidx.camera.video.Recorder
import com.bribetra.dot.bridge.DetectorFactory
import com.bribetra.dot.bridge.SamExtractorFactory
import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera2.FrameDimensions
import com.bribetra.dot.camera2.PreviewSessionFactory
import com.bribetra.dot.camera2.RecorderFactory
import com.bribetra.dot.camera3.CropperFactory
import com.bribetra.dot.camera3.JpegEncoder
import com.bribetra.dot.face.lite.autocapture.FaceAutoCaptureController
import com.bribetra.dot.face.lite.detection.FaceDetectorFactory
import com.bribetra.dot.facecapture.Analytics2
import com.bribetra.dot.facecapture.EventSinkFactory
import com.bribetra.dot.facecapture.FaceTracker
import com.bribetra.dot.facecapture.FaceTrackerFactory
import com.bribetra.dot.facecapture.SessionObserverFactory
import com.bribetra.dot.support.ElapsedTimer2

internal object AutoCaptureFactory {

    fun createController(
        configuration: FaceAutoCaptureController.Configuration,
        recorder: Recorder?,
        dimensions: FrameDimensions,
        faceTracker: FaceTracker
    ): SessionController {

        return SessionController(
            AutoCaptureProcessor(
                detectionSession = DetectionSessionWrapper(
                    DetectionSession(
                        configuration.detectionNormalizedRectangle,
                        SamExtractorFactory.createExtractor(EngineRegistry.provider.value.engine.value),
                        FaceDetectorFactory.create(),
                        ValidatorHolder(configuration.validators)
                    )
                ),
                captureController = PreviewSessionFactory.createSession(
                    configuration.sessionToken,
                    dimensions,
                    configuration.detectionNormalizedRectangle
                ),
                cropper = CropperFactory.create(
                    detector = DetectorFactory.createDetector(EngineRegistry.provider.value.engine.value)
                ),
                imageMetricsSession = CaptureEventCallback(this),
                context = configuration.context,
                minValidDetectionsInRowToStartCandidateSelection = configuration.minValidFramesInRowToStartCandidateSelection,
                candidateSelectionDurationMillis = configuration.candidateSelectionDurationMillis,
                storageProvider = recorder?.let { RecorderFactory.createVideoRecorder(it) },
                jpegEncoder = JpegEncoder(),
                outputSink = EventSinkFactory.create(),
                phaseTimer = ElapsedTimer2(),
                faceTracker = faceTracker
            ),
            Analytics2.instance(),
            SessionObserverFactory.create()
        )
    }

    @JvmStatic
    fun createControllerWithCallback(
        configuration: FaceAutoCaptureController.Configuration,
        callback: (Any?, Any?) -> Unit,
        captureController: CaptureController
    ): AutoCaptureProcessor {
        return AutoCaptureProcessor(
            detectionSession = DetectorSessions.createSession(
                configuration.detectionNormalizedRectangle,
                configuration.validators
            ),
            faceTracker = FaceTrackerFactory.createDefault(),
            cropper = CropperFactory.create(
                detector = DetectorFactory.createDetector(EngineRegistry.provider.value.engine.value),
                normalizedRect = configuration.detectionNormalizedRectangle
            ),
            context = configuration.context,
            minValidDetectionsInRowToStartCandidateSelection = configuration.minValidFramesInRowToStartCandidateSelection,
            candidateSelectionDurationMillis = configuration.candidateSelectionDurationMillis,
            storageProvider = null,
            imageMetricsSession = callback,
            jpegEncoder = JpegEncoder(),
            captureController = captureController,
            outputSink = EventSinkFactory.create(),
            phaseTimer = ElapsedTimer2()
        )
    }

}
